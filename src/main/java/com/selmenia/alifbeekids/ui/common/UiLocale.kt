/*
 * Pairs each data-layer LocaleEnum value with the flag drawable and the display-name string
 * resource the UI shows for it. The six entries match their LocaleEnum values by name.
 */
package com.selmenia.alifbeekids.ui.common

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

enum class UiLocale(val locale: LocaleEnum, val drawId: Int, val stringId: Int) {
    En(LocaleEnum.En, R.drawable.ic_english_flag, R.string.english),
    Ar(LocaleEnum.Ar, R.drawable.ic_arabic_flag, R.string.arabic),
    Tr(LocaleEnum.Tr, R.drawable.ic_turkish_flag, R.string.turkish),
    Es(LocaleEnum.Es, R.drawable.ic_spain_flag, R.string.spanish),
    Uz(LocaleEnum.Uz, R.drawable.ic_uzbek_flag, R.string.uzbek),
    De(LocaleEnum.De, R.drawable.ic_german_flag, R.string.german)
}
