/*
 * Defines the events, state, effects and fetch states passed between the add-child screen and its
 * view model. Events either submit a child request or dismiss an error. State pairs the current
 * fetch state with a birth-year range. FetchState separates idle, loading and an add failure that
 * carries an error string.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class AddChildContract {

    sealed class Event : UiEvent {
        data class OnAddChildClicked(val child: ChildEditAddRequest) : Event()
        data object OnErrorDismissed : Event()
    }

    /**
     * currentYear has no default, so whoever builds the initial State must supply it; minChildYear
     * defaults to 2010.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch, val minChildYear: Int = 2010
        , val currentYear: Int
    ) : UiState

    sealed class Effect : UiEffect {
        data object ChildAdded : Effect()
    }

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()

        data class AddChild(override val error: String? = null) : FetchState()
        data class IsLoading(val isLoading: Boolean) : FetchState()

        // True only while an IsLoading state with isLoading set is active
        val FetchState.loading: Boolean
            get() = this is IsLoading && this.isLoading

    }


}
