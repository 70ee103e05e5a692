/*
 * Holds the state, events, effects and fetch states for a screen's view model built on the shared
 * UiState, UiEvent, UiEffect and UiFetchState base types. Events carry user actions in, and State
 * carries the data to render back out. Effects carry one-off signals out, such as showing a modal
 * or handing a SubCatAct on to be played.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState
import com.selmenia.alifbeekids.ui.screens.settings.manageDownloads.ManageDownloadsListState
import java.io.File

class ManageDownloadContract {
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,

        val games: List<SavedAct>? = null,

        val totalSize: Float = 0F,

        val allSelected: Boolean = false,

        val selectedSize: Float = 0F,

        val selectedCount: Int = 0,

        val gameListUiState: ManageDownloadsListState = ManageDownloadsListState.Unknown

    ) : UiState

    sealed class Event : UiEvent {
        data class OnGameClick(val gameIndex: Int) : Event()

        data object OnSelectAll : Event()

        data class OnDeleteClick(val externalDir: File) : Event()

        data class OnDeleteModalClick(val notShowAgain: Boolean, val externalDir: File) : Event()

        data class OnGamePlayClicked(val game: SavedAct): Event()

        data object ResetFetchState : Event()

    }

    sealed class Effect : UiEffect {

        data object ShowDeleteModal : Effect()

        data object ResetSyllabus : Effect()

        data class PlayGame(val activity : SubCatAct) : Effect()

    }

    sealed class FetchState : UiFetchState() {

        /**
         * With showLoader left false, IsLoading(true) reports loading but asks for no visible
         * loader.
         */
        data class IsLoading(val isLoading: Boolean, val showLoader: Boolean = false) :
            FetchState()


        data class ActivityLoadError(override val error: String? = null) :
            FetchState()

        data object NoFetch : FetchState()

        /**
         * Declared as member extensions, so a FetchState must be in scope as the dispatch
         * receiver, for example inside with(state), before they can be called. Every subtype other
         * than IsLoading reads false.
         */
        val FetchState.loading: Boolean
            get() = if (this is IsLoading) this.isLoading else false

        val FetchState.showLoader: Boolean
            get() = if (this is IsLoading) this.showLoader else false
    }
}
