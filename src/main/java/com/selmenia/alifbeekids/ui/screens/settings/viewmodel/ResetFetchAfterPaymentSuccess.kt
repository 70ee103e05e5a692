/*
 * Stateless reducer applied after a payment succeeds: it copies the state with fetchState set to
 * NoFetch and leaves every other field as is.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.State

internal object ResetFetchAfterPaymentSuccess : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(fetchState = FetchState.NoFetch)
    }
}
