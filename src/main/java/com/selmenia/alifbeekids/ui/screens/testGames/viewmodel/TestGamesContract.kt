/*
 * Holds the data types that a test-games screen and its view model pass between them. State is one
 * immutable snapshot with defaults for every field, so a screen can start from State(). It holds
 * the fetched games next to a separate sorted list, plus the active filter and its FilterState.
 * Event subclasses carry user actions such as clicks and toggles. The single Effect carries a
 * one-off signal to open a game with a portrait flag.
 */
package com.selmenia.alifbeekids.ui.screens.testGames.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class TestGamesContract {

    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val selectedChildId: Long = 0,
        val testGames: List<TestGame> = emptyList(),
        val sortedGames: List<TestGame> = emptyList(),
        val categoriesList: List<String> = emptyList(),
        val currentFilter: Filters = Filters.Id,
        val currentFilterState: FilterState = FilterState.None,
        val selectedGame: TestGame? = null,
        val withMusic: Boolean = true,
        val isMale: Boolean = true
    ) : UiState

    data class TestGame(
        val activityId: Long,
        val assetsVer: Int,
        val collectionActivityId: Int,
        val fileName: String,
        val updatedAt: String,
        val iconPath: String,
        val collectionName: String,
        val categoryOrder: Int,
        val collectionOrder: Int,
        val activityOrder: Int,
        val portraitGame: Boolean
    )

    sealed class FetchState : UiFetchState() {

        /**
         * This is true only for IsLoading(true). NoFetch, IsLoading(false) and the three error
         * states all give false.
         */
        val FetchState.loading: Boolean
            get() = this is IsLoading && isLoading

        data class IsLoading(val isLoading: Boolean) : FetchState()

        /**
         * Each of these three states overrides error from UiFetchState, and the error defaults to
         * null.
         */
        data class FetchGameUrl(override val error: String? = null) : FetchState()
        data class DownloadGameError(override val error: String? = null) : FetchState()
        data class FetchGameList(override val error: String? = null) : FetchState()

        data object NoFetch : FetchState()
    }

    sealed class Event : UiEvent {
        data object OnGameFinished : Event()
        data object OnErrorDismissed : Event()
        data class OnGameClicked(val act: TestGame, val dirPath: String, val oldDirPath: String?) : Event()
        data class OnFilterClicked(val filters: Filters) : Event()
        data class OnFilterCatClicked(val catName: String) : Event()
        data class OnMusicChanged(val withMusic: Boolean) : Event()
        data class OnGenderChanged(val isMale: Boolean) : Event()
    }

    sealed class Effect : UiEffect {

        data class GoToGame(val portraitGame: Boolean) : Effect()
    }

    /**
     * Here title is separate text from the constant's name. For example, Syllabus carries "Cat.
     * Coll. Act." and Categories carries "Collections".
     */
    enum class Filters(val title: String) {
        Id("ID"),
        Name("Name"),
        Syllabus("Cat. Coll. Act."),
        Categories("Collections"),
        Updated("Updated At"),
        Thumbs("Thumbs")
    }

    enum class FilterState {
        None,
        Selected,
        SelectedDesc
    }
}
