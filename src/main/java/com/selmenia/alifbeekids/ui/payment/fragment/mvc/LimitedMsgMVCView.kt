/*
 * Contract for the limited-message view: it is observed by an OnBtnClickedListener and handles its
 * own view clicks, reporting close and subscribe actions.
 */
package com.selmenia.alifbeekids.ui.payment.fragment.mvc

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface LimitedMsgMVCView : ObservableMVCView<LimitedMsgMVCView.OnBtnClickedListener>,
    View.OnClickListener {
    interface OnBtnClickedListener {
        fun onCloseClicked()
        fun onSubscribeClicked()
    }
}
