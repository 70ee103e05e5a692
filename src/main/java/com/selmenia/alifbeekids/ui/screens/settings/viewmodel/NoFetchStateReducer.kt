/*
 * Reducers that return a copy of a screen state with fetchState set to NoFetch, leaving every
 * other field unchanged.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState

internal object NoFetchStateReducer : (PaymentContract.State) -> PaymentContract.State {
    override fun invoke(state: PaymentContract.State): PaymentContract.State = state.copy(
        fetchState = FetchState.NoFetch,
    )
}

/**
 * File-private, so only code in this file can use it.
 */
private object SettingsNoFetchStateReducer : (SettingsContract.State) -> SettingsContract.State {
    override fun invoke(p1: SettingsContract.State): SettingsContract.State {
        return p1.copy(fetchState = SettingsContract.FetchState.NoFetch)
    }
}
