/*
 * Contract for loading, changing and applying the app locale to a Context, with the current value
 * also exposed as a StateFlow.
 */
package com.selmenia.alifbeekids.utils.locale

import android.content.Context
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import kotlinx.coroutines.flow.StateFlow

interface LanguageUtils {
    suspend fun setDefaultLocale()
    suspend fun setLocale(newLocale: LocaleEnum)
    fun setLocaleWithContextWrapper(context: Context)
    val locale: LocaleEnum
    val deviceLocale: String
    val localeState: StateFlow<LocaleEnum>
}
