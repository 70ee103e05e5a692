/*
 * Groups the types behind the syllabus screen's view model: one immutable State, the Event inputs
 * it accepts, the one-off Effect outputs, and the FetchState and helper types they refer to.
 * State, Event, Effect and FetchState extend the shared UiState, UiEvent, UiEffect and
 * UiFetchState bases, so they plug into the common screen base code. The category lists, selected
 * child, chosen sub-category activity, game download and dialogs all live in a single State value.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialogType
import com.selmenia.alifbeekids.ui.screens.syllabus.game.DownloadingGame
import com.selmenia.alifbeekids.ui.screens.syllabus.game.GameError

/**
 * The class has no members of its own and serves only as a namespace, so callers write names such
 * as SyllabusContract.State.
 */
class SyllabusContract {

    /**
     * Every field except children has a default, so a State needs at least the children list;
     * copy() then replaces single fields while the others keep their values.
     */
    data class State(
        val fetchState : FetchState = FetchState.NoFetch,
        val dynamicCategories : List<CategoryContent.DynamicCategory> = emptyList(),
        val pathCategories : List<CategoryContent.PathContent> = emptyList(),
        val selectedChild : ChildResponse =
            ChildResponse(-1L, "", GenderEnum.Non, Pair(0,0), 0, 0L, 0L),

        val currentLocale : LocaleEnum = LocaleEnum.En,
        val children : List<ChildResponse>,
        val categoryType : CategoryTypeEnum = CategoryTypeEnum.Free,

        val animState : AnimState = AnimState.Intro,
        val shouldReverse : Boolean = false,
        val isAnyCategoryTypeEmpty: Boolean = false,

        // In Subs
        val category : Category =
            Category(-1L, 1, "", "", "", CategoryTypeEnum.Free, false, "", "", "", 1, false, 0L),
        val subCats : List<SubCategory> = emptyList(),
        val reachedPathIndex : Int = -1,


        val selectedSubCatAct: SubCatAct? = null,
        val downloadingGame: DownloadingGame? = null,
        val limitedDialogType : LimitedDialogType = LimitedDialogType.Non,
        val hintType: HintType? = null,
    ) : UiState

    /**
     * Effects are one-off outputs such as navigation and download errors, kept apart from the
     * persistent State fields.
     */
    sealed class Effect : UiEffect {
        data object DownloadErrorNoSpace : Effect()
        data class DownloadError(val gameUrl: String) : Effect()
        data class OnSetCategory(val isPathCat: Boolean) : Effect()
        data class ActivityNavigate(val act: SubCatAct) : Effect()
        data class OnActivityFinishNavigate(val nextActivity: NextActivity) : Effect()
        data class AppLinkNavigate(val action: NavAfterLock) : Effect()
    }

    sealed class Event : UiEvent {
        data class SetAnimState(val animState: AnimState) : Event()

        data class OnCategoryClick(val category: Category) : Event()
        data class OnCategoryTypeClick(val category: CategoryTypeEnum) : Event()
        data class OnSubCatActClicked(val subCatAct: SubCatAct) : Event()

        /**
         * Unlike the other finish events, this one also carries fromPathCat, so a level ending can
         * be told apart by whether it came from a path category.
         */
        data class OnGameLevelFinished(val fromSubCatScreen: Boolean,
                                       val elapsedTimeInSec: Int, val fromPathCat: Boolean) : Event()
        data class OnGameFinished(val fromSubCatScreen: Boolean, val elapsedTimeInSec: Int) : Event()
        data class OnVideoEnd(val fromSubCatScreen: Boolean, val elapsedTimeInSec: Int) : Event()
        data class OnActivityClosed(val fromSubCatScreen: Boolean, val elapsedTimeInSec: Int) : Event()
        data class OnActivityClick(val act : SubCatAct) : Event()

        /**
         * oldDirPath is nullable, so a download can be requested without an earlier directory.
         */
        data class OnDownloadGame(val dirPath: String, val oldDirPath: String?) : Event()
        data object OnErrorDismissed : Event()

        data object ResetLimitedDialogType : Event()
        data object OnGameStarted : Event()
        data object OnHintClick : Event()
        data class OnActivityLoading(val loading: Boolean) : Event()
        data class OnGameError(val gameError: GameError): Event()
        /**
         * Carries the same fields as OnDownloadGame plus gameUrl, which matches the field in the
         * DownloadError effect, so a retry can reuse the URL that failed.
         */
        data class OnRetryDownloadGame(
            val dirPath: String,
            val oldDirPath: String?,
            val gameUrl: String
        ) : Event()
        data object OnVideoError : Event()
    }

    sealed class FetchState : UiFetchState() {
        data object NoFetch: FetchState()
        data class IsLoading(val isLoading: Boolean, override val error: String? = null) : FetchState()

        data class FetchChildren(override val error: String? = null) : FetchState()
        data class FetchGameUrl(override val error: String? = null) : FetchState()

        /**
         * Because T is reified, the is T check runs at runtime, and the receiver is returned
         * smart-cast to T or as null; for example, calling getTypeState<FetchState.IsLoading>() on
         * NoFetch gives null. It is a member extension, so it is only callable where a FetchState
         * is in scope as the dispatch receiver.
         */
        inline fun<reified T: FetchState> FetchState.getTypeState() : T? {
            if (this !is T) return null
            return this
        }
    }

    /**
     * Empty means no next activity, while Activity names the type and screen mode used for the
     * OnActivityFinishNavigate effect.
     */
    sealed interface NextActivity {
        data object Empty : NextActivity
        data class Activity(val type: ActivityType, val screenMode: ActivityScreenMode) : NextActivity
    }

    /**
     * State starts at Intro, and SetAnimState events carry whichever value replaces it.
     */
    enum class AnimState {
        Intro,
        FirstLoop,
        Transition,
        SecondLoop
    }
}
