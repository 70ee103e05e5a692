/*
 * Declares the rating dialog's view contract: the view moves between the feedback and success
 * screens and reports cancel, plain submit and feedback submit along with the chosen rating.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface RateUsView: ObservableMVCView<RateUsView.OnBtnClickedListener>, View.OnClickListener {

    fun destroyView()
    fun getFeedbackFromUser()
    interface OnBtnClickedListener{
        fun onCancelClicked()
        fun onSubmitClicked(rating: Int)
        fun onSubmitFeedbackClicked(rating: Int, msg: String)
    }

    fun goToRateSuccess()


}
