/*
 * Observable contract for a one-button message dialog that is its own click listener and reports
 * the back-to-children press.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface CustomMsgView : ObservableMVCView<CustomMsgView.OnBtnClickedListener>, View.OnClickListener {

    fun destroyView()

    interface OnBtnClickedListener {
        fun onBackToChildrenClicked()
    }
}
