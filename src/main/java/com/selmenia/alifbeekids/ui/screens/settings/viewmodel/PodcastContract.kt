/*
 * Defines the podcast screen's UI contract. State carries a fetch status and the resolved podcast
 * URL. FetchState separates idle, loading and a failed initial-parameters fetch that carries an
 * error. Event lists error dismissal and a retry of that fetch, and Effect declares no members.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.compose.runtime.Stable
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class PodcastContract {
    @Stable
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val podcastUrl: String = "",
    ) : UiState

    sealed class FetchState : UiFetchState() {
        // True only while an IsLoading(true) state is active
        val FetchState.loading: Boolean
            get() = if (this is IsLoading) isLoading else false

        data object NoFetch : FetchState()
        data class IsLoading(val isLoading: Boolean) : FetchState()
        /**
         * A null error is possible when the failing response carried no key.
         */
        data class FetchInitialParams(override val error: String? = null) : FetchState()
    }

    sealed class Event : UiEvent {
        // Ui -----------------------------------------------------------------------------
        data object OnErrorDismissed : Event()
        data object FetchInitialParams : Event()
    }

    @Stable
    class Effect : UiEffect {

    }
}
