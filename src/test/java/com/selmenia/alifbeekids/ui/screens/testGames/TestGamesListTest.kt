/*
 * Drives the admins' test-games list on an 800×480 dp screen, reached through
 * ParentsAreaRun.openTestGames, against the games that AppRun.server lists. One test checks that
 * the Name sort toggles between ascending and descending order. The other filters to a collection,
 * sets gender and music, plays a game, and replays it from Downloads. A game's page is checked
 * through the URL the activity's WebView last loaded, after the activity has asked for portrait
 * and been recreated with portrait qualifiers.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.ui.screens.settings.ParentsAreaRun
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // Only texts ending in ".zip" count, kept in the order they appear on screen.
        val shown = { run.texts().filter { it.endsWith(".zip") } }
        // A timeout is swallowed so that the assertEquals below reports both the expected and the
        // shown lists.
        runCatching { rule.waitUntil(10_000) { shown() == games.toList() } }
        assertEquals(games.toList(), shown())
    }

    @Test
    fun theListSortsByName() {
        area.openTestGames("admin@example.com")
        run.show("test-games-1-list")
        // The first Name tap sorts A to Z and the second reverses it.
        area.key("Name")
        assertShown("counting.zip", "tracing.zip")
        area.key("Name")
        assertShown("tracing.zip", "counting.zip")
        run.show("test-games-2-by-name")
    }

    private fun loadedGame(): String? {
        var url: String? = null
        // Walks the whole tree. If there are several WebViews, the last one visited sets url.
        fun walk(v: View) { if (v is WebView) url = shadowOf(v).lastLoadedUrl else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        run.scenario.onActivity { walk(it.window.decorView) }
        // Keeps what follows the first "_" in the URL, returns the whole URL when it has no "_",
        // and returns null when nothing has loaded.
        return url?.substringAfter("_")
    }

    /** Waits for a game's page, the device turned to portrait when its route asks (as a phone does). */
    private fun playsPortrait(game: String) {
        var asked = 0
        // Waits until the activity requests portrait for the game.
        rule.waitUntil(30_000) { run.scenario.onActivity { asked = it.requestedOrientation }; asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        RuntimeEnvironment.setQualifiers("+port")
        // Robolectric does not rotate by itself, so the test adds the port qualifier and recreates
        // the activity, as a device does after turning.
        run.scenario.recreate()
        // After recreation the WebView has to load again before its URL is read.
        rule.waitUntil(30_000) { loadedGame() != null }
        assertEquals(game, loadedGame())
    }

    @Test
    fun aTestGamePlaysAsItsMetaSaysWithTheFiltersThenReplaysFromDownloads() {
        area.openTestGames("player@example.com", premium = true) // counting.zip is locked to free accounts
        area.key("Collections")
        // The option is matched inside the dialog, so a text of the same name behind it is not
        // tapped.
        rule.onNode(hasText("One") and hasAnyAncestor(isDialog())).performClick()
        assertShown("counting.zip")
        area.key("Girl")
        // Relies on the order of the clickable nodes that have an empty content description on
        // this screen.
        rule.onAllNodes(hasClickAction() and hasContentDescription(""))[1].performClick() // the music toggle
        run.click("counting.zip")
        // The first play's query carries gender=1 and backgroundSound=0 from the choices made
        // above.
        playsPortrait("3001_2/index.html?gender=1&backgroundSound=0&isPremium=0")
        run.show("test-games-3-portrait-game")
        repeat(2) { run.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        area.tab("Home")
        run.waitFor("Downloads").tap("Downloads")
        run.waitFor("0.2 MB")
        rule.onNode(hasClickAction() and hasAnySibling(hasText("0.2 MB"))).performClick() // its picture
        // The replay from Downloads is expected with backgroundSound=1 and isPremium=1, unlike the
        // first play.
        playsPortrait("3001_2/index.html?gender=1&backgroundSound=1&isPremium=1")
        run.show("downloads-replay")
    }
}
