/*
 * Drives the real app under Robolectric for the end-to-end tests. It writes stored state, launches
 * MainActivity, then waits for, reads and taps texts through the ComposeTestRule. Most methods
 * return the AppRun, so a test chains calls such as launch().waitFor(a).click(b). Order matters:
 * signedIn and hintsSeen must run before launch, and launch must run before anything that uses
 * scenario. restarted replaces scenario, and waitFor may recreate its activity.
 */
package com.selmenia.alifbeekids

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserRes
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.screens.main.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StandInServer

/**
 * Runs the app as a user would, for the job tests: the stand-in server (one for the test JVM, the
 * app pointed at it by its setting), an install signed in or not, MainActivity started by the
 * manifest's launcher intent; each step's texts printed and its picture saved under target/screens.
 */
class AppRun(private val rule: ComposeTestRule) {
    /**
     * The companion initialises once per loaded class, so every AppRun in one JVM shares one
     * started server. The base-URL property is therefore set before any test launches the app.
     */
    companion object {
        val server = StandInServer()
        init { System.setProperty("alifbee.baseUrl", server.start()) }
    }

    /**
     * waitFor compares the activity's requestedOrientation with these sets; a value in neither set
     * never turns the device.
     */
    private val LANDSCAPE = setOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
    private val PORTRAIT = setOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

    val app: MyApp get() = ApplicationProvider.getApplicationContext()
    lateinit var scenario: ActivityScenario<MainActivity>

    /** The app's own DataStoreManager singleton (the one its language helper holds). */
    val dataStore: DataStoreManager
        get() = app.languageUtils.javaClass.getDeclaredField("dataStoreManager")
            .apply { isAccessible = true }.get(app.languageUtils) as DataStoreManager

    /** Stores a sign-in of an account the stand-in knows, as the app does after its login call. */
    fun signedIn(email: String, password: String = "secret1") = apply {
        server.addAccount(email, password)
        // Stores the token the server gives for this e-mail, with user id 0, the same way a real
        // login would leave it.
        runBlocking { dataStore.setUserData(LoginRes(server.tokenFor(email), UserRes(0L, email))) }
    }

    /** Marks every hint seen, so no spotlight covers the screens. */
    fun hintsSeen() = apply { runBlocking { HintType.entries.forEach { dataStore.setHintSeen(it) } } }

    /** As the launcher starts it (or a browser, for a [link]), after the user allowed notifications. */
    fun launch(link: String? = null) = apply {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        RuntimeEnvironment.setQualifiers("+port") // the phone in the hand, whatever an earlier test turned it to
        // With a link, an ACTION_VIEW intent limited to this package opens it; otherwise the
        // launcher intent is used. If there is no launcher entry, the !! fails the test at once.
        scenario = ActivityScenario.launch(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The texts of every window shown (the activity's, and a dialog's or sheet's above it). */
    fun texts(): List<String> = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }

    /**
     * Depth first: a node's own texts come before its children's, so the list follows tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Logs the step's texts and saves a PNG of the activity's decor view, named after the step. It
     * returns the texts read before drawing. A dialog in its own window is among the texts but not
     * in the picture.
     */
    fun show(step: String): List<String> {
        val shown = texts()
        println("== $step: ${shown.joinToString(" | ")}")
        val file = File("target/screens/$step.png").apply { parentFile.mkdirs() }
        scenario.onActivity {
            val view = it.window.decorView
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            file.outputStream().use { out -> picture.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        return shown
    }

    fun string(id: Int): String = app.getString(id)

    /** Waits for a text, turning the device when the app asks for the other orientation (as a phone does). */
    fun waitFor(text: String): AppRun = apply {
        // Set inside the poll, so the wait ends as soon as the requested orientation and the
        // current configuration disagree, without waiting for the text.
        var turn: String? = null
        rule.waitUntil(30_000) {
            scenario.onActivity {
                val landscape = it.requestedOrientation in LANDSCAPE
                val portrait = it.requestedOrientation in PORTRAIT
                val isLand = it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // Example: a request of SENSOR_LANDSCAPE while the configuration is portrait gives
                // "+land". An unspecified request gives null, so only the text can end the wait.
                turn = if (landscape && !isLand) "+land" else if (portrait && isLand) "+port" else null
            }
            turn != null || text in texts()
        }
        // After a turn the activity is recreated with the new qualifier and the wait starts again
        // with a full 30 seconds. waitUntil throws if neither the text nor a turn comes in time.
        turn?.let {
            RuntimeEnvironment.setQualifiers(it)
            scenario.recreate()
            waitFor(text)
        }
    }

    /** Taps a text a moment after the last step, as a user does (the app drops taps within 800 ms of its last, by SystemClock). */
    fun click(text: String) = apply {
        SystemClock.sleep(1_000)
        rule.onNode(hasText(text), useUnmergedTree = true).performClick()
    }

    /** Types into the text field that shows this label. */
    fun type(label: String, text: String) = apply { rule.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text) }

    /** Follows the app's restart of its activity (it starts a new one and finishes), as Android would. */
    fun restarted() = apply {
        rule.waitUntil(10_000) { rule.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null } // the app's main thread runs on
        // peek only looks, so the intent is taken off the queue here. The old scenario is closed
        // before the new one starts.
        val next = shadowOf(app).nextStartedActivity
        scenario.close()
        scenario = ActivityScenario.launch(next)
    }

    /** Types on the parent lock's keypad the numbers it spells out ("two, seven, one"). */
    fun unlock() = apply {
        val digits = app.resources.getStringArray(R.array.digits).toList()
        // Takes the first text made of exactly three comma-separated words, each an entry of the
        // digits array. Phrases of two or four words, or with any unknown word, are passed over,
        // and first() throws if none is shown.
        val shown = texts().first { t -> t.split(", ").let { it.size == 3 && it.all { w -> w in digits } } }
        // A word's index in the array is the key to press: a word at position 7 taps the clickable
        // node whose text is "7".
        shown.split(", ").forEach { rule.onNode(hasText(digits.indexOf(it).toString()) and hasClickAction()).performClick() }
    }

    /**
     * Taps a text as a user does, a second after the last step on the device's clock (the app drops taps that
     * come faster), scrolled into view where it is in a scrolling list.
     */
    fun tap(text: String) = apply {
        // Unlike click, this moves Robolectric's clock forward instead of sleeping, then lets the
        // UI settle before the lookup.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        rule.waitForIdle()
        val node = rule.onNode(hasText(text), useUnmergedTree = true)
        // performScrollTo throws when the node has no scrolling ancestor. That failure is ignored,
        // so a text outside any list is tapped where it is.
        runCatching { node.performScrollTo() }
        node.performClick()
    }
}
