/*
 * Declares the contract for a sign-in screen exposing email and password fields; its listener
 * receives sign-in, back, forgot, social sign-in and focus events, and is also asked through
 * isLoading whether work is in progress.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

interface SignInView : ObservableMVCView<SignInView.OnBtnClickedListener>, View.OnClickListener {
    val emailEt: MyConstraintEditText
    val pwdEt: MyConstraintEditText
    fun destroyView()

    interface OnBtnClickedListener {
        fun onSignInClicked(v: View)
        fun onBackClicked()
        fun onForgotClicked(v: View)
        fun onFacebookSignInClicked()
        fun onGoogleSignInClicked()
        fun onInputFocus(inputView: View)
        fun isLoading(): Boolean
    }
}
