package com.selmenia.alifbeekids

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import androidx.compose.ui.test.onRoot
import com.selmenia.alifbeekids.ui.screens.main.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * The start, as the launcher starts the app (the manifest's launcher intent) against the stand-in server. Each step's texts are printed and its picture saved under
 * target/screens, which makes this test the README's start command too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        private val server = StandInServer()
        init { System.setProperty("alifbee.baseUrl", server.start()) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** As the launcher starts it, after the user allowed notifications. */
    private fun launch() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowLog.stream = System.out
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun show(step: String): List<String> {
        val shown = texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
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

    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        text in texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
    }

    @Test
    fun newInstallGoesFromTheSplashToTheOnboardingsFirstPage() {
        launch()
        show("1-splash")
        waitFor(ApplicationProvider.getApplicationContext<MyApp>().getString(R.string.on_boarding_text_1_step))
        show("2-onboarding")
    }
}
