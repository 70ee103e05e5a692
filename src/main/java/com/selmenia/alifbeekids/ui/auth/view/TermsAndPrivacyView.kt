/*
 * Contract for a titled page screen whose only reported action is going back, released with
 * destroyView.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface TermsAndPrivacyView : ObservableMVCView<TermsAndPrivacyView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onBackClicked()
    }

    fun destroyView()
}
