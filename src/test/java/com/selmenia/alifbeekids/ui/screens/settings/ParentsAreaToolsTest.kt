package com.selmenia.alifbeekids.ui.screens.settings

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Issue 18: the parents-area tools, reached from the syllabus home as an admin (who skips the lock). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h900dp")
class ParentsAreaToolsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    private fun parentsArea(email: String) = run.signedIn(email).also { AppRun.server.setAdmin(email, true) }
        .hintsSeen().launch().waitFor("Sara").tap("Sara").waitFor(run.string(R.string.parents_area))
        .tap(run.string(R.string.parents_area)).waitFor("Curriculum")

    @Test
    fun theWorksheetsPageIsAskedForWithTheToken() {
        parentsArea("sheets@x.z").tap("Worksheets").waitFor("Worksheets")
        rule.waitForIdle()
        var headers: Map<String, String>? = null
        run.scenario.onActivity { headers = shadowOf(find(it.window.decorView)!!).lastAdditionalHttpHeaders }
        val token = runBlocking { run.dataStore.userData.first().token }
        assertEquals("Token $token", headers!!["Authorization"])
    }

    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
