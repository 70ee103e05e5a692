/*
 * Observable contract for a delete confirmation dialog with cancel and confirm callbacks plus a
 * dontAskAgain flag read from the view.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface DeleteAlertDialogView : ObservableMVCView<DeleteAlertDialogView.OnBtnClickedListener>,
    View.OnClickListener {

    val dontAskAgain: Boolean
    fun destroyView()

    interface OnBtnClickedListener {
        fun onCancelClicked()
        fun onConfirmClicked()
    }
}
