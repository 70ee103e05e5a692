/*
 * Declares the contract for a four-step onboarding screen: the controller advances, skips, steps
 * back and reads currentStep, and the listener receives back, music-toggle, next,
 * get-started-or-skip and screen-name events.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface OnBoardingView : ObservableMVCView<OnBoardingView.OnBtnClickedListener>, View.OnClickListener  {
    fun moveStep()
    fun skipSteps()
    fun backStep()
    fun showCurrentStep()
    fun destroyView()
    fun canViewFlipperShowPrev(): Boolean
    fun movePrevStep()
    val currentStep: Int

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onToggleMusicClicked()
        fun onNextClicked()
        fun onGetStartedOrSkipClicked()

        //Analytics Functions
        fun sendScreenNames(screenName: String)
    }
}
