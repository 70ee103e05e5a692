/*
 * Checks four parents-area tools end to end on Robolectric with a 1000×900 dp screen. The tests
 * cover the music choice reaching the server's account, a curriculum category turned off
 * disappearing from the syllabus, the worksheets WebView request carrying the user's token, and
 * the podcast card loading its page. Every test enters as an admin through ParentsAreaRun, so the
 * lock is never involved. Server answers and app delays arrive through the main looper, which
 * waitUntil idles in 100 ms steps, and WebViews are found by walking the activity's view tree with
 * find.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The parents-area tools, reached from the syllabus home as an admin (who skips the lock). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h900dp")
class ParentsAreaToolsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    private val area = ParentsAreaRun(rule, run)

    /** Waits while the app's main looper and clock run on (its requests' answers and delays pass as on a device). */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(30_000) {
        // Each poll moves the main looper and its clock forward 100 ms so that posted answers and
        // delays run. rule.waitUntil gives up after 30 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    @Test
    fun withoutMusicIsStoredOnTheServer() {
        val account = AppRun.server.addAccount("music@x.z", "secret1")
        area.openAdminHome("music@x.z").tap("Music").waitFor("Without music").tap("Without music")
        // The option leaving the screen shows the choice was taken. The server account is then
        // polled, because the save reaches it asynchronously.
        waitUntil { "Without music" !in run.texts() }
        run.show("music-chosen")
        waitUntil { !account.withMusic }
    }

    @Test
    fun aCategoryTurnedOffIsGoneFromTheSyllabusHome() {
        area.openAdminHome("curriculum@x.z").tap("Curriculum").waitFor("Songs")
        // The switch is picked as the toggleable node that has the "Songs" label as a sibling, so
        // it is that category's toggle.
        rule.onNode(isToggleable() and hasAnySibling(hasText("Songs"))).performClick()
        run.tap(run.string(R.string.save_changes))
        // Waiting for the customize title to leave the screen lets the save be handled before the
        // test goes back.
        waitUntil { run.string(R.string.customize_curriculum) !in run.texts() }
        run.show("curriculum-saved")
        run.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        run.waitFor("Sara").show("curriculum-home")
        assertFalse("Songs" in run.texts())
    }

    @Test
    fun theWorksheetsPageIsAskedForWithTheToken() {
        area.openAdminHome("sheets@x.z").tap("Worksheets").waitFor("Worksheets")
        rule.waitForIdle()
        var headers: Map<String, String>? = null
        // lastAdditionalHttpHeaders is the header map passed with the WebView's last loadUrl. The
        // !! fails the test if the tree holds no WebView.
        run.scenario.onActivity { headers = shadowOf(find(it.window.decorView)!!).lastAdditionalHttpHeaders }
        // The expected token is read from the app's own DataStore, so it matches what the app
        // sent.
        val token = runBlocking { run.dataStore.userData.first().token }
        assertEquals("Token $token", headers!!["Authorization"])
    }

    @Test
    fun thePodcastCardOpensItsPage() {
        area.openAdminHome("podcast@x.z").tap("Listen with your child").waitFor(run.string(R.string.podcast))
        var loaded: String? = null
        // onActivity runs on the main thread. loaded stays null until a WebView exists and has
        // loaded a URL.
        waitUntil { run.scenario.onActivity { a -> loaded = find(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }; loaded != null }
        run.show("podcast")
        assertEquals(AppRun.server.baseUrl + "files/page.html?podcast", loaded)
    }

    /**
     * Searches depth-first: a WebView returns itself, a group returns the first WebView found
     * among its children in order, and anything else gives null.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
