/*
 * Defines the restore-password screen's fetch states, state, events and effects in one contract.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class RestorePasswordContract {
    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        /**
         * Both error-carrying states override the inherited error text, null by default.
         */
        data class IsLoading(val isLoading: Boolean, override val error: String? = null) : FetchState()
        data class EmailError(override val error: String? = null) : FetchState()
    }
    /**
     * Defaults: no fetch, step 0 of 2, showing the email step.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val screenData:RestorePasswordScreen = RestorePasswordScreen(0,2, RestorePasswordTypeScreen.EmailScreen)
    ) : UiState

    sealed class Event : UiEvent {

        /**
         * Carries the entered email for the reset-link request.
         */
        data class OnSendResetLinkClicked(val email: String) : Event()
        data object OnErrorDismissed : Event()
    }

    sealed class Effect : UiEffect {

    }
}
