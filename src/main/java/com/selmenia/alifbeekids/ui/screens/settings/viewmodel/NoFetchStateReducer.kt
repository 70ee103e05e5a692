package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState

/**
 * Resets only fetchState to NoFetch and keeps every other field.
 */
internal object NoFetchStateReducer : (PaymentContract.State) -> PaymentContract.State {
    override fun invoke(state: PaymentContract.State): PaymentContract.State = state.copy(
        fetchState = FetchState.NoFetch,
    )
}
