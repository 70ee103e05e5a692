/*
 * Contract for the manage-subscription screen: it is observed by a listener for back and
 * cancel-subscription actions, handles clicks, and offers destroyView to release its view.
 */
package com.selmenia.alifbeekids.ui.payment.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface ManageSubscribeView : ObservableMVCView<ManageSubscribeView.OnBtnClickedListener>,
    View.OnClickListener {

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onCancelSubClicked()
    }
    fun destroyView()
}
