/*
 * Exercises SyllabusViewModel on its own, on a plain Application. Its collaborators are fake()
 * objects that answer by method name, and its DataStore is a real one built by dataStoreManager.
 * Main is a StandardTestDispatcher, so nothing runs until main.runUntil advances it to the awaited
 * state. viewModel() builds the model with child 7 and one subcategory whose first two of four
 * activities are finished, and it waits until that child is selected. The tests cover path and
 * free categories, the premium and time dialogs, and skipping a hint already seen.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import android.app.Application
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.screens.dataStoreManager
import com.selmenia.alifbeekids.ui.screens.fake
import com.selmenia.alifbeekids.ui.screens.runUntil
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyllabusRulesTest {
    /**
     * Installed as Main when the test instance is built, before any view model exists, so the
     * model's coroutines queue on this dispatcher. tearDown resets it.
     */
    private val main = StandardTestDispatcher().also { Dispatchers.setMain(it) }
    private val job = SupervisorJob()
    /**
     * Built lazily on first use. Its scope's job is cancelled and joined in tearDown, so no
     * DataStore work outlives the test.
     */
    private val store by lazy { dataStoreManager(CoroutineScope(job)) }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        runBlocking { job.cancelAndJoin() }
    }

    /**
     * id is reused in several positions and in the name "g"+id. Only finished and unlocked vary
     * between the tests.
     */
    private fun act(id: Long, finished: Boolean, unlocked: Boolean = true) = SubCatAct(
        id, id.toInt(), 1L, id, ActivityType.Game, "g$id", 1, "", "", finished, unlocked, false,
        null, 1f, ActivityScreenMode.Landscape, ""
    )

    /**
     * Categories here differ only in id and in their mode, Path or Free.
     */
    private fun category(id: Long, mode: CategoryTypeEnum) =
        Category(id, 1, "c$id", "C$id", "", mode, false, "", "", "", 1, true, 0L)

    private fun viewModel(timeLimitEnded: Boolean = false): SyllabusViewModel {
        val child = ChildResponse(7L, "Sara", GenderEnum.Female, Pair(2020, 1), 0, 30L, 0L)
        val subCats = mutableListOf(
            SubCategory(1L, 1, "s", "S", "", 1L, 2L, 4L,
                listOf(act(1, true), act(2, true), act(3, false), act(4, false)))
        )
        val vm = SyllabusViewModel(
            fake(), fake(), fake(),
            fake { name, _ ->
                when (name) {
                    "getDynamicContentNew" -> emptyList<Any>()
                    "getSubCatWithActs" -> subCats
                    else -> null
                }
            },
            fake { name, _ ->
                when (name) {
                    "getChildren" -> arrayListOf(child)
                    "isChildTimeLimitEnded" -> timeLimitEnded
                    else -> null
                }
            },
            fake { name, _ -> if (name == "getLocale") LocaleEnum.En else null },
            fake(), store,
        )
        vm.audioHelper = fake()
        // Runs the queued coroutines until the children have loaded and child 7 is selected, so
        // every test starts from a ready model.
        main.runUntil { vm.uiState.value.selectedChild.childId == 7L }
        return vm
    }

    @Test
    fun pathCategoryOpensUpToTheFirstUnfinishedActivityAndFreeOpensAll() {
        val vm = viewModel()
        vm.setEvent(Event.OnCategoryClick(category(5, CategoryTypeEnum.Path)))
        main.runUntil { vm.uiState.value.subCats.isNotEmpty() && vm.uiState.value.reachedPathIndex != -1 }
        // Activities 1 and 2 are finished and 3 is not, so the path reaches index 2, the first
        // unfinished activity.
        assertEquals(2, vm.uiState.value.reachedPathIndex)

        vm.setEvent(Event.OnCategoryClick(category(6, CategoryTypeEnum.Free)))
        main.runUntil { vm.uiState.value.category.id == 6L && vm.uiState.value.subCats.isNotEmpty() }
        // A free category opens every activity and leaves the index at -1.
        assertEquals(-1, vm.uiState.value.reachedPathIndex)
    }

    @Test
    fun lockedActivityGivesThePremiumDialogAndAnEndedDailyLimitTheTimeDialog() {
        val vm = viewModel()
        // Activity 9 is locked, and the children fake says the time limit has not ended, so the
        // premium dialog is expected.
        vm.setEvent(Event.OnActivityClick(act(9, finished = false, unlocked = false)))
        main.runUntil { vm.uiState.value.limitedDialogType != LimitedDialogType.Non }
        assertEquals(LimitedDialogType.Premium, vm.uiState.value.limitedDialogType)

        val limited = viewModel(timeLimitEnded = true)
        // Here activity 9 is unlocked, but the children fake reports the daily limit ended, which
        // gives the time dialog.
        limited.setEvent(Event.OnActivityClick(act(9, finished = false)))
        main.runUntil { limited.uiState.value.limitedDialogType != LimitedDialogType.Non }
        assertEquals(LimitedDialogType.Time, limited.uiState.value.limitedDialogType)
    }

    @Test
    fun aHintAlreadySeenIsNotShownAgain() {
        // Before the view model reads the store (a runBlocking while its reads wait on main could hang).
        runBlocking { store.setHintSeen(HintType.Activities) }
        val vm = viewModel()
        // The animation state is stepped from FirstLoop to SecondLoop, with a wait in between so
        // each state is reached in order.
        vm.setEvent(Event.SetAnimState(AnimState.FirstLoop))
        main.runUntil { vm.uiState.value.animState == AnimState.FirstLoop }
        vm.setEvent(Event.SetAnimState(AnimState.SecondLoop))
        main.runUntil { vm.uiState.value.hintType != null }
        // Activities was marked seen beforehand, so Academic is the hint shown.
        assertEquals(HintType.Academic, vm.uiState.value.hintType)
    }
}
