/*
 * A stateless reducer that returns a copy of the payment state with fetchState set to NoFetch; all
 * other fields keep their values.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.State

internal object CancelPaymentResetFetch : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(fetchState = FetchState.NoFetch)
    }
}
