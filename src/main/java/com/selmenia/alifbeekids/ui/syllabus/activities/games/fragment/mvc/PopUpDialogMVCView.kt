/*
 * Sets the contract for the pop-up's view: it handles clicks on its own views and reports close
 * requests to one OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.mvc

import android.view.View

import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface PopUpDialogMVCView :
    View.OnClickListener,
    ObservableMVCView<PopUpDialogMVCView.OnBtnClickedListener> {
    interface OnBtnClickedListener {
        fun onCloseClicked()
    }
}
