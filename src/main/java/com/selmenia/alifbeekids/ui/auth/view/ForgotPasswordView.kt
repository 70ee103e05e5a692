/*
 * Declares the forgot-password screen contract. The controller reads the email field, switches to
 * the success layout and releases the view, and the listener receives back, focus, submit and
 * screen-name events.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

interface ForgotPasswordView : ObservableMVCView<ForgotPasswordView.OnBtnClickedListener>, View.OnClickListener {
    val emailEt: MyConstraintEditText
    fun goToSuccessLayout()
    fun destroyView()

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onInputFocus(inputView: View)
        fun onSubmitClicked()

        //Analytics Functions
        fun sendScreenNames(screenName: String)
    }
}
