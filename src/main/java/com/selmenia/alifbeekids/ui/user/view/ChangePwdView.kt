/*
 * Contract for the two-step password change screen: the listener hears the old-password check,
 * submit and back, and the presenter reads the three text fields and moves the form forward or
 * back.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

interface ChangePwdView : ObservableMVCView<ChangePwdView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onPwdCheckClicked()
        fun onBackClicked()
        fun onSubmitClicked()
    }

    fun getOldPwdEt(): MyConstraintEditText
    fun getNewPwdEt(): MyConstraintEditText
    fun getConfirmPwdEt(): MyConstraintEditText
    fun onBackClicked()
    fun showNext()
    fun showPrevious()
    fun destroyView()
}
