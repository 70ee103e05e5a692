/*
 * Declares the events, state, one-off effects and fetch states that a view model for editing a
 * child exchanges with its screen: events carry user actions in, State holds the selected child
 * and year bounds, and effects signal finished outcomes.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class EditChildContract {
    sealed class Event : UiEvent {
        data class OnSaveChildClicked(
            val child: ChildResponse
        ): Event()
        data object OnDeleteChildClicked: Event()
        data object OnErrorDismissed: Event()
    }

    /**
     * Only minChildYear and fetchState have defaults, so currentYear, selectedChild and children
     * must be supplied when State is built.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val minChildYear: Int = 2010,
        val currentYear: Int,
        val selectedChild: ChildResponse,
        val children: List<ChildResponse>
    ): UiState

    sealed class Effect: UiEffect {
        data object ChildEdited: Effect()
        data object ChildDeleted: Effect()
        data object Logout: Effect()
        data object ResetSyllabus: Effect()
    }

    sealed class FetchState: UiFetchState() {
        data object NoFetch: FetchState()
        /**
         * Each of these variants carries an optional error message, which is null unless one is
         * given.
         */
        data class AddChild(override val error: String? = null): FetchState()
        data class SaveChild(override val error: String? = null): FetchState()
        data class DeleteChild(override val error: String? = null): FetchState()
        data class IsLoading(val isLoading: Boolean): FetchState()

        /**
         * This is true only for IsLoading(true); IsLoading(false) and every other variant give
         * false.
         */
        val FetchState.loading
            get(): Boolean = this is IsLoading && this.isLoading
    }
}
