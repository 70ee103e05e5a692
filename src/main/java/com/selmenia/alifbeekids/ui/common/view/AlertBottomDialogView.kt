/*
 * Observable contract for a two-button confirmation dialog that acts as its own click listener and
 * reports cancel or confirm to its listener.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface AlertBottomDialogView : ObservableMVCView<AlertBottomDialogView.OnBtnClickedListener>,
    View.OnClickListener {

    fun destroyView()

    interface OnBtnClickedListener {
        fun onCancelClicked()
        fun onConfirmClicked()
    }
}
