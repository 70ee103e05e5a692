/*
 * Contract for the start screen: the view reports login, register and language-change clicks to
 * its listener and is released with destroyView.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface StartView : ObservableMVCView<StartView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onLoginClicked()
        fun onRegisterNowClicked()
        fun onChangeLangClicked(newLocale: LocaleEnum)
    }

    fun destroyView()
}
