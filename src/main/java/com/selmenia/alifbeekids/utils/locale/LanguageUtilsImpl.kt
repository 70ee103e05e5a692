/*
 * Keeps the app locale in two mirrored fields, a plain value and a StateFlow, both starting at En.
 * setDefaultLocale runs first: it reads persisted settings through DataStoreManager, then either
 * adopts the saved locale or picks one from the device language and saves it. setLocale updates
 * both fields and persists any change. setLocaleWithContextWrapper then applies the StateFlow
 * value to a Context.
 */
package com.selmenia.alifbeekids.utils.locale

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datastore.DataStoreManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class LanguageUtilsImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : LanguageUtils {

    private val _localeState = MutableStateFlow(LocaleEnum.En)
    override val localeState: StateFlow<LocaleEnum> = _localeState.asStateFlow()

    private var _locale: LocaleEnum = LocaleEnum.En
    override val locale: LocaleEnum
        get() = _locale

    private var _deviceLocale: String = ""
    override val deviceLocale: String
        get() = _deviceLocale

    /**
     * Captures the device language on every call, before any locale decision, so deviceLocale
     * reflects the system setting even when a saved locale wins.
     */
    override suspend fun setDefaultLocale() {
        val settings = dataStoreManager.settingsData.first()
        _deviceLocale = Locale.getDefault().language
        // UNRECOGNIZED means no valid saved locale; a saved one is adopted without changing the
        // JVM default or rewriting storage.
        if (settings.locale != LocaleEnum.UNRECOGNIZED) {
            _locale = settings.locale
            _localeState.value = _locale
        } else {
            // No saved locale: use the device language if supported, otherwise English, and persist it
            _locale = LocaleEnum.entries.firstOrNull {
                // Compares the lowercased device language with each entry's value; if none
                // matches, En is used.
                it.value == Locale.getDefault().language.lowercase(Locale.ENGLISH)
            } ?: LocaleEnum.En
            _localeState.value = _locale
            Locale.setDefault(Locale(_locale.value))
            dataStoreManager.setLocale(locale)
        }
    }

    override suspend fun setLocale(newLocale: LocaleEnum) {
        // An unchanged locale returns early, so repeated selections skip the storage write.
        if (newLocale != _locale) {
            _locale = newLocale
            _localeState.value = newLocale
            dataStoreManager.setLocale(newLocale)
        }
    }

    /**
     * Sets the JVM default and overrides the wrapper's configuration with the StateFlow locale;
     * the context must be a ContextThemeWrapper, and Android requires applyOverrideConfiguration
     * before the wrapper's resources are first read.
     */
    override fun setLocaleWithContextWrapper(context: Context) {
        val current = _localeState.value
        val locale = Locale(current.value)
        Locale.setDefault(locale)

        // A fresh Configuration defines only the locale, so every other setting still comes from
        // the base context.
        val configuration = Configuration().apply {
            setLocale(locale)
        }
        (context as ContextThemeWrapper).applyOverrideConfiguration(configuration)
    }
}
