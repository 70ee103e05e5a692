package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

/**
 * After a locale change, this ends loading and stores the new locale.
 */
internal class UpdateLocaleStateReducer(private val newLocale: LocaleEnum) :
    (SettingsContract.State) -> SettingsContract.State {
    override fun invoke(lastState: SettingsContract.State): SettingsContract.State =
        lastState.copy(
            fetchState = SettingsContract.FetchState.NoFetch,
            currentLocale = newLocale,
        )
}
