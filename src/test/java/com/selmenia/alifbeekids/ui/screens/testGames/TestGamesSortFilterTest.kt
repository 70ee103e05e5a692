/*
 * Tests how TestGamesViewModel sorts and filters by collection, without any UI. The repository
 * fake answers "testActivities" with three games wrapped in BaseRes.Body, the other collaborators
 * are fakes, and the DataStore is real. Main is a StandardTestDispatcher, so each step is driven
 * by main.runUntil until the state it expects appears. Game 1 is in Letters. Game 2 is in Numbers
 * and was updated two hours after game 1 on the same day. Game 3 has an empty collection and the
 * oldest time.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import android.app.Application
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.ActivityMetaRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.TestActivityRes
import com.selmenia.alifbeekids.ui.screens.dataStoreManager
import com.selmenia.alifbeekids.ui.screens.fake
import com.selmenia.alifbeekids.ui.screens.runUntil
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.Event
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.Filters
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesViewModel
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
class TestGamesSortFilterTest {
    /**
     * Installed as Main when the test instance is built, before the view model exists. tearDown
     * resets it.
     */
    private val main = StandardTestDispatcher().also { Dispatchers.setMain(it) }
    private val job = SupervisorJob()
    private val store by lazy { dataStoreManager(CoroutineScope(job)) }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        runBlocking { job.cancelAndJoin() }
    }

    /**
     * Both time fields get the same updatedAt text. Only id, collection and time differ between
     * the games.
     */
    private fun game(id: Long, collection: String, updatedAt: String) = TestActivityRes(
        id, 1, 0, ActivityType.Game, "game$id", updatedAt, updatedAt, "", "", "", collection, 0, 0, 0,
        ActivityMetaRes(0f, ActivityScreenMode.Landscape)
    )

    private fun viewModel(): TestGamesViewModel {
        val list = listOf(
            game(1, "Letters", "2024-03-01T11:00:00"),
            game(2, "Numbers", "2024-03-01T13:00:00"),
            game(3, "", "2024-02-28T09:00:00"),
        )
        val vm = TestGamesViewModel(
            fake { name, _ -> if (name == "testActivities") BaseRes.Body(list) else null },
            fake(), fake(), store, fake(), fake()
        )
        // Waits until all three games are loaded and sorted before any event is sent.
        main.runUntil { vm.uiState.value.sortedGames.size == 3 }
        return vm
    }

    private fun TestGamesViewModel.shownIds() = uiState.value.sortedGames.map { it.activityId }

    @Test
    fun updatedSortOrdersByRealTimeNewestFirstThenOldestFirst() {
        val vm = viewModel()
        vm.setEvent(Event.OnFilterClicked(Filters.Updated))
        main.runUntil { vm.uiState.value.currentFilter == Filters.Updated }
        // 13:00 is after 11:00 though its 12-hour text ("01:00 PM") sorts before "11:00 AM".
        assertEquals(listOf(2L, 1L, 3L), vm.shownIds())
        // A second tap on the same filter reverses the order to oldest first.
        vm.setEvent(Event.OnFilterClicked(Filters.Updated))
        // The reversal is done once game 3, the oldest, comes first.
        main.runUntil { vm.shownIds().first() == 3L }
        assertEquals(listOf(3L, 1L, 2L), vm.shownIds())
    }

    @Test
    fun categoryFilterPicksFromTheWholeList() {
        val vm = viewModel()
        vm.setEvent(Event.OnFilterCatClicked("Letters"))
        main.runUntil { vm.shownIds() == listOf(1L) }
        // A second category is chosen from all games, not from the Letters games.
        vm.setEvent(Event.OnFilterCatClicked("Numbers"))
        // Waits for any change from the Letters result, then checks that the list is exactly game
        // 2.
        main.runUntil { vm.shownIds() != listOf(1L) }
        assertEquals(listOf(2L), vm.shownIds())
        // "UNLISTED" selects the games whose collection is empty, here game 3 only.
        vm.setEvent(Event.OnFilterCatClicked("UNLISTED"))
        main.runUntil { vm.shownIds() != listOf(2L) }
        assertEquals(listOf(3L), vm.shownIds())
    }
}
