/*
 * Holds the types a curriculum-customization screen and its view model exchange: events come in,
 * while the state, fetch status and one-off effects go out.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CustomizeCategoryType
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class CustomizeCurriculumContract {

    /**
     * Each field has a default, so an empty State() means no fetch is running and no category
     * lists are held.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val allCategories: List<CustomizeCategoryType> = emptyList(),
        val freeCategories: List<Category> = emptyList(),
        val pathCategories: List<Category> = emptyList()
    ) : UiState

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        /**
         * Carries both the save request's progress and its failure text; error overrides the one
         * from UiFetchState and starts as null.
         */
        data class SubmitCustomizedCurriculum(
            val isLoading: Boolean,
            override val error: String? = null
        ) : FetchState()
    }

    sealed class Effect : UiEffect {
        data object CurriculumSaved : Effect()
        data class ValidUpdatedCatSize(val valid: Boolean) : Effect()
        data object ResetSyllabus : Effect()
    }

    sealed class Event : UiEvent {
        /**
         * The free and path switch events carry the same pair, an index plus the category it
         * refers to.
         */
        data class OnFreeCategorySwitched (val index: Int, val category: Category) : Event()
        data class OnPathCategorySwitched (val index: Int, val category: Category) : Event()
        data object OnSaveClicked : Event()
    }

}
