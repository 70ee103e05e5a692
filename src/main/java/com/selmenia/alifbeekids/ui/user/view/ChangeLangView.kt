/*
 * Contract for the language picker screen: the view reports change or cancel clicks to its
 * listener, exposes the selected locale, and lets callers move the highlight to a language.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface ChangeLangView : ObservableMVCView<ChangeLangView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onChangeClicked(selectedLang: LocaleEnum)

        fun onCancelClicked()
    }

    fun setCurrentLang(locale: LocaleEnum)
    fun getSelectedLocale(): LocaleEnum
    fun destroyView()
}
