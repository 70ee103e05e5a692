package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

/**
 * Resets fetchState to NoFetch and keeps every other state field unchanged.
 */
private object NoFetchStateReducer : (SettingsContract.State) -> SettingsContract.State {
    override fun invoke(p1: SettingsContract.State): SettingsContract.State {
        return p1.copy(fetchState = SettingsContract.FetchState.NoFetch)
    }
}
