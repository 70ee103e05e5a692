/*
 * Groups the state, events, effects and fetch states of a parent lock screen contract. State holds
 * a child id and a fetch state, which starts at NoFetch.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class ParentLockContract {

    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val childId: Long,
    ) : UiState

    sealed class Event : UiEvent {
        data object OnCorrectLock : Event()
        data object OnWrongLock : Event()
        data object FetchSyllabus : Event()
    }

    sealed class Effect : UiEffect {
        data object OnFetchSyllabus : Effect()
        /**
         * Carries the child id itself, so whoever handles the effect does not need to read State.
         */
        data class OnCorrectLock(val childId: Long) : Effect()
    }

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        data class FetchSyllabus(override val error: String? = null) : FetchState()
        data class IsLoading(val isLoading: Boolean, val showLoader: Boolean) : FetchState()

        /**
         * These are member extensions, so they are callable only where a FetchState is in scope as
         * a receiver. Any state other than IsLoading yields false, for example NoFetch.loading.
         */
        val FetchState.loading: Boolean
            get() = if (this is IsLoading) this.isLoading else false

        val FetchState.showLoader: Boolean
            get() = if (this is IsLoading) this.showLoader else false
    }
}
