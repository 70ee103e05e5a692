package com.selmenia.alifbeekids

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserRes
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.screens.main.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * Runs the app as a user would, for the job tests: the stand-in server (one for the test JVM, the
 * app pointed at it by its setting), an install signed in or not, MainActivity started by the
 * manifest's launcher intent; each step's texts printed and its picture saved under target/screens.
 */
class AppRun(private val rule: ComposeTestRule) {
    companion object {
        val server = StandInServer()
        init { System.setProperty("alifbee.baseUrl", server.start()) }
    }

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
        runBlocking { dataStore.setUserData(LoginRes(server.tokenFor(email), UserRes(0L, email))) }
    }

    /** Marks every hint seen, so no spotlight covers the screens. */
    fun hintsSeen() = apply { runBlocking { HintType.entries.forEach { dataStore.setHintSeen(it) } } }

    /** As the launcher starts it, after the user allowed notifications. */
    fun launch() = apply {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun texts(): List<String> = texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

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
        var turn: String? = null
        rule.waitUntil(30_000) {
            scenario.onActivity {
                val landscape = it.requestedOrientation in LANDSCAPE
                val portrait = it.requestedOrientation in PORTRAIT
                val isLand = it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                turn = if (landscape && !isLand) "+land" else if (portrait && isLand) "+port" else null
            }
            turn != null || text in texts()
        }
        turn?.let {
            RuntimeEnvironment.setQualifiers(it)
            scenario.recreate()
            waitFor(text)
        }
    }

    fun click(text: String) = apply { rule.onNode(hasText(text), useUnmergedTree = true).performClick() }

    /** As click, scrolled into view, a second after the last tap (the app's ClickDelay drops taps within 800 ms). */
    fun tap(text: String) = apply {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.onNode(hasText(text), useUnmergedTree = true).apply { runCatching { performScrollTo() } }.performClick()
    }
}
