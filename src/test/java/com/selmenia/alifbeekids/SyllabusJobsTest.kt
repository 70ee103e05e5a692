/*
 * Tests the signed-in syllabus on a landscape screen against AppRun.server. It covers the free and
 * path category lists, the gates (path order, locked content and the daily time limit), and
 * playing a game and a video. Text-less buttons and activity cards are found by walking the
 * unmerged semantics tree and filtering on click action, position and size, then tapped by
 * semantics id. WebView and PlayerView are found by walking the activity's view tree. waitUntil
 * advances the main looper while it polls so the app's delayed work runs, and results are checked
 * in the server's records and by reading Room's file with SQL.
 */
package com.selmenia.alifbeekids

import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.ui.PlayerView
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.common.WebAppHandlers
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Syllabus home, categories, the gates before an activity, a game and a video, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class SyllabusJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    /**
     * AppRun.server is shared between tests, so counts taken from it are compared with a value
     * read before the test acts.
     */
    private val server = AppRun.server

    /** Signed in with the hints already seen, at the syllabus home. */
    private fun home(email: String, premium: Boolean = false) {
        run.signedIn(email)
        server.setPremium(email, premium)
        // Every hint type is marked seen before launch, so no hint comes up between the taps that
        // follow.
        runBlocking { HintType.entries.forEach { run.dataStore.setHintSeen(it) } }
        // Home is taken as ready once the text Sara shows.
        run.launch().waitFor("Sara")
    }

    private fun clickables(): List<SemanticsNode> = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The recursion visits every node. Only nodes that can be clicked but carry no Text are
        // kept, which are the buttons and cards a text matcher cannot reach.
        all(root).filter { hasClickAction().matches(it) && it.config.getOrNull(SemanticsProperties.Text) == null }
    }

    /**
     * Finds the node again by its semantics id, the one handle a text-less node offers.
     */
    private fun SemanticsNode.tap() = rule.onNode(androidx.compose.ui.test.SemanticsMatcher("id $id") { it.id == id }, useUnmergedTree = true).performClick()

    /** The path-mode button: the text-less button hanging from the top, right of the middle. */
    private fun openPathTab() {
        val width = rule.onRoot().fetchSemanticsNode().size.width
        // Bounds are in root pixels: a top under 4 px means the button hangs from the top edge,
        // and a centre past half the root width means it sits right of the middle. first throws if
        // no such button exists.
        clickables().first { it.boundsInRoot.top < 4f && it.boundsInRoot.center.x > width / 2 }.tap()
    }

    /** Waits while the app's clock runs on (its delays pass as on a device). */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(30_000) {
        // Each poll runs 100 ms of main-looper time, so posted delays pass while the test waits
        // for up to 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Waits for a text in any window (the dialogs have their own). */
    private fun waitForText(text: String) = waitUntil { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openSongs() {
        run.waitFor("Songs").click("Songs")
        // Leaving home is taken as the text Sara no longer showing.
        waitUntil { "Sara" !in run.texts() }
    }

    /** The activity cards of the open category, from the left. */
    private fun tapActivity(index: Int) {
        // Waits until home is gone and enough cards are laid out for index to be in range.
        waitUntil { "Sara" !in run.texts() && cards().size > index }
        cards()[index].tap()
        rule.waitForIdle()
    }

    /**
     * Cards are the text-less clickables between 200 and 340 dp wide, converted from pixels with
     * the rule's density. Sorting on the left edge makes index 0 the leftmost card.
     */
    private fun cards() = clickables().filter { with(rule.density) { it.size.width.toDp().value } in 200f..340f }
            .sortedBy { it.boundsInRoot.left }

    private fun <T : View> find(type: Class<T>): T? {
        // The walk is depth-first from the decor view and overwrites found at each match, so with
        // several matches the last one visited is returned, and null when there are none.
        var found: T? = null
        fun walk(v: View) {
            if (type.isInstance(v)) found = type.cast(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        run.scenario.onActivity { walk(it.window.decorView) }
        return found
    }

    private fun waitForView(type: Class<out View>) = waitUntil { find(type) != null }

    /**
     * Opens Room's file read-only for each query and returns the first column of the first row, or
     * null when no row matches.
     */
    private fun sql(query: String, vararg args: String): String? = android.database.sqlite.SQLiteDatabase.openDatabase(
        run.app.getDatabasePath("alifbee-kids").path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY
    ).use { db -> db.rawQuery(query, args).use { if (it.moveToFirst()) it.getString(0) else null } }

    private fun clickLast(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).let {
        // Clicks the last of the nodes that carry the text. With no match the index is -1 and the
        // call throws.
        it[it.fetchSemanticsNodes().size - 1].performClick()
    }

    @Test
    fun homeShowsTheSelectedChildsFreeAndPathCategories() {
        home("home@example.com")
        run.waitFor("Songs").show("syllabus-home-free")
        openPathTab()
        run.waitFor("Letters").show("syllabus-home-path")
        // The path tab lists Letters and Numbers but not the free Songs category.
        assertTrue("Numbers" in run.texts())
        assertFalse("Songs" in run.texts())
    }

    @Test
    fun theCountingGamePlaysFromNumbersInPortrait() {
        home("numbers@example.com", premium = true) // counting is locked to free accounts
        openPathTab()
        run.waitFor("Numbers").click("Numbers")
        tapActivity(0)
        run.waitFor(run.string(R.string.loading_with_dots)) // turned to portrait as the game asks, its download done
        waitUntil { find(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        // The loaded URL must point at the counting game's folder and carry its query string.
        assertTrue(shadowOf(find(WebView::class.java)!!).lastLoadedUrl.contains("_3001_2/index.html?"))
        run.show("syllabus-numbers-counting")
    }

    @Test
    fun pathCategoryOffersOnlyTheFirstUnfinishedActivity() {
        home("path@example.com")
        openPathTab()
        run.waitFor("Letters").click("Letters")
        tapActivity(1) // the video after the unfinished game: nothing opens
        // A full second of looper time runs, so anything the tap scheduled would have opened
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        // Neither a player nor a WebView may exist after the second card is tapped.
        assertTrue(find(PlayerView::class.java) == null && find(WebView::class.java) == null)
        tapActivity(0)
        waitForView(WebView::class.java)
    }

    @Test
    fun lockedActivityShowsTheLimitedTrialDialogWhoseConfirmLandsOnTheParentLock() {
        home("locked@example.com")
        openSongs()
        tapActivity(1) // the audio the server marks locked
        waitForText(run.string(R.string.limited_trial_dialog))
        // The dialog's confirm button must lead to the parent lock.
        clickLast(run.string(R.string.go_premium))
        waitForText(run.string(R.string.enter_the_numbers))
        run.show("syllabus-locked-lock")
    }

    @Test
    fun childWithNoTimeLeftGetsTheTimeDialogWhoseConfirmLandsOnTheParentLock() {
        server.addAccount("time@example.com", "secret1")
        // A 1-minute limit with 60 seconds already spent leaves 0 seconds, so the first activity
        // is refused.
        server.setTimeToday("time@example.com", limitMinutes = 1, spentSec = 60)
        home("time@example.com")
        openSongs()
        tapActivity(0)
        waitForText(run.string(R.string.daily_limit_dialog_title))
        // The confirm button of the time dialog must also lead to the parent lock.
        clickLast(run.string(R.string.parents_area))
        waitForText(run.string(R.string.enter_the_numbers))
        run.show("syllabus-time-lock")
    }

    @Test
    fun gameDownloadsUnzipsLoadsAndItsFinishSendsProgressThenASecondPlayDoesNotDownload() {
        // Counts game downloads in the server's request log; the log is shared, so before is read
        // before anything is tapped.
        fun downloads() = server.requests().count { it == "GET games/tracing.zip" }
        val before = downloads()
        home("game@example.com")
        openPathTab()
        run.waitFor("Letters").click("Letters")
        tapActivity(0)
        waitUntil { find(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = find(WebView::class.java)!!
        val url = shadowOf(web).lastLoadedUrl
        val childId = url.substringAfter("https://").substringBefore("_")
        assertEquals("https://${childId}_2001_1/index.html?gender=1&backgroundSound=1&isPremium=0&academicLevel=1", url)
        // The zip must be unpacked under filesDir/activities/2001_1, and Room must hold version 1
        // for activity 2001.
        assertTrue(File(run.app.filesDir, "activities/2001_1/index.html").isFile)
        assertEquals("1", sql("SELECT actVersion FROM SavedActivityEntity WHERE id = ?", "2001"))
        // what the WebView would ask for the page: served from the unzipped game through the asset loader
        val page = web.webViewClient.shouldInterceptRequest(web, request(url))!!
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data.reader().readText().contains("game.js"))
        // what the page's script posts (game.js)
        val page0 = shadowOf(web).getJavascriptInterface("appInterface") as WebAppHandlers
        // The finish message is posted last, after the load message and a level's finish.
        page0.postMessage("gameLoaded")
        page0.postMessage("levelFinish")
        page0.postMessage("gameFinish")
        // Finishing must record activity 211 on the server first, and then mark it finished in
        // Room.
        waitUntil { 211L in server.finished("game@example.com") }
        waitUntil { sql("SELECT finished FROM SubCategoryActivityEntity WHERE id = ?", "211") == "1" }
        run.show("syllabus-game-next")
        // This play must cause exactly one download.
        assertEquals(before + 1, downloads())

        // Back returns to the category, where the same card is tapped again.
        run.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tapActivity(0)
        waitUntil { find(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        // The count must not rise, because the second play loads the game already unpacked on
        // disk.
        assertEquals(before + 1, downloads())
    }

    @Test
    fun videoEndSendsItsProgressAndOpensTheNextActivity() {
        home("video@example.com", premium = true)
        openSongs()
        tapActivity(0)
        waitForView(PlayerView::class.java)
        val player = find(PlayerView::class.java)!!.player!!
        // The first Songs activity must play the local files/video.mp4.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("files/video.mp4"))
        // what the player tells its listeners when the stream ends
        @Suppress("UNCHECKED_CAST")
        val listeners = player.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(player) as ListenerSet<Player.Listener>
        // The event is sent inside onActivity, on the main thread, where the app's listener reacts
        // to it.
        run.scenario.onActivity { listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED) { it.onPlaybackStateChanged(Player.STATE_ENDED) } }
        // The end of the video must record activity 111 as finished on the server.
        waitUntil { 111L in server.finished("video@example.com") }
        waitUntil {
            // A null anywhere in the chain turns into the string null, which fails endsWith, so
            // the wait goes on until the next activity's files/pop.mp3 is loaded.
            find(PlayerView::class.java)?.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("files/pop.mp3")
        }
        run.show("syllabus-video-next")
    }

    /**
     * A main-frame GET with no headers, which is all shouldInterceptRequest is given above besides
     * the URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
