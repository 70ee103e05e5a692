/*
 * Defines the event, state and effect types for choosing whether music plays: a selection event
 * carries the choice, state holds it (null until set) with a fetch phase, and one effect reports
 * the mode change.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class MusicSettingsContract {
    sealed class Event : UiEvent {
        data class OnTypeSelected(val withMusic: Boolean) : Event()
        data object OnSelectedAnimEnd : Event()
        data object OnErrorDismissed : Event()
    }
    data class State(
        val withMusic: Boolean? = null,
        val fetchState: FetchState = FetchState.NoFetch
    ) : UiState

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        /**
         * The two flags are separate, so a load can be in progress while no loader is shown.
         */
        data class IsLoading(val isLoading: Boolean, val showLoader: Boolean) : FetchState()
        /**
         * A null error means the update carries no failure.
         */
        data class MusicUpdate(override val error: String? = null) : FetchState()

        /**
         * Gives false for every case other than IsLoading, such as NoFetch or MusicUpdate.
         */
        val FetchState.loading : Boolean get() = when(this){
            is IsLoading -> this.isLoading
            else -> false
        }

        val FetchState.showLoader : Boolean get() = when(this){
            is IsLoading -> this.showLoader
            else -> false
        }
    }
    sealed class Effect : UiEffect {
        data object MusicModeChanged : Effect()
    }
}
