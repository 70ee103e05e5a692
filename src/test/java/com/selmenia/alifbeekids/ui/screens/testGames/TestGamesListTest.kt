package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.screens.settings.ParentsAreaRun
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The admins' test-games list, from the Account tab, against the stand-in server's games. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class TestGamesListTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    /** The games' file names as the list shows them, top to bottom, once they are in this order. */
    private fun assertShown(vararg games: String) {
        val shown = { run.texts().filter { it.endsWith(".zip") } }
        runCatching { rule.waitUntil(10_000) { shown() == games.toList() } }
        assertEquals(games.toList(), shown())
    }

    @Test
    fun theListSortsByName() {
        run.signedIn("admin@example.com").hintsSeen()
        AppRun.server.setAdmin("admin@example.com", true)
        run.launch().waitFor("Sara").click("Sara") // the child card's parents button: admins pass no lock
        run.waitFor(run.string(R.string.parents_area)).click(run.string(R.string.parents_area)).waitFor("Tools")
        area.tab("Account")
        area.scrollKey("Test Activities")
        run.waitFor("counting.zip").show("test-games-1-list")
        area.key("Name")
        assertShown("counting.zip", "tracing.zip")
        area.key("Name")
        assertShown("tracing.zip", "counting.zip")
        run.show("test-games-2-by-name")
    }
}
