package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressReq
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepoImpl
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import com.selmenia.alifbeekids.ui.common.HintType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The parent lock, the parents' home with its bottom bar, and the children progress report, from the syllabus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class ParentAreaTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    private fun key(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    /** Signed in, with the hints seen, at the syllabus. */
    private fun syllabus(email: String) {
        run.signedIn(email)
        runBlocking { HintType.entries.forEach { run.dataStore.setHintSeen(it) } }
        run.launch().waitFor("Sara")
    }

    /** From the syllabus's child card to its parents button: the lock. */
    private fun openLock(email: String?) {
        email?.let { syllabus(it) }
        run.click("Sara")
        run.waitFor(run.string(R.string.parents_area)).click(run.string(R.string.parents_area))
        run.waitFor(run.string(R.string.enter_the_numbers))
    }

    /** Through the lock to the parents' home. */
    private fun openHome(email: String?) {
        openLock(email)
        val words = run.app.resources.getStringArray(R.array.digits).toList()
        run.texts().first { text -> text.split(", ").let { it.size == 3 && it.all { w -> w in words } } }
            .split(", ").forEach { key("${words.indexOf(it)}") }
        run.waitFor("Tools")
    }

    private fun tab(name: String) = rule.onNode(hasContentDescription(name)).performClick()

    @Test
    fun theRightThreeDigitsOpenTheParentsHomeAndAWrongTryDoesNot() {
        openLock("lock@example.com")
        val words = run.app.resources.getStringArray(R.array.digits).toList()
        val shown = run.show("lock-1").first { text -> text.split(", ").let { it.size == 3 && it.all { w -> w in words } } }
        val digits = shown.split(", ").map { words.indexOf(it) }
        digits.map { (it + 1) % 10 }.forEach { key("$it") }
        rule.waitForIdle()
        assertTrue(run.string(R.string.enter_the_numbers) in run.show("lock-2-wrong"))
        repeat(3) { key(run.string(R.string.delete_the_numbers)) }
        digits.forEach { key("$it") }
        run.waitFor("Tools").show("lock-3-home")
    }

    @Test
    fun theBottomBarMovesBetweenTheThreeTabs() {
        openHome("tabs@example.com")
        tab("Account")
        run.waitFor(run.string(R.string.sign_out)).show("tabs-1-account")
        tab("ChildrenProgress")
        run.waitFor(run.string(R.string.progress_center)).show("tabs-2-progress")
        tab("Home")
        run.waitFor("Tools").show("tabs-3-home")
    }

    @Test
    fun afterAGamesProgressIsSentTheReportShowsIt() {
        syllabus("report@example.com")
        val token = runBlocking { run.dataStore.userData.first().token }
        val childId = runBlocking { run.dataStore.settingsData.first().selectedChildId }
        val sent = runBlocking {
            SyllabusRepoImpl(RetrofitClient(AppRun.server.baseUrl)).submitAnswer(token, SubmitProgressReq(childId, 211, 150, true, 0, 0))
        }
        assertTrue(sent is BaseRes.Body)
        openHome(null)
        tab("ChildrenProgress")
        run.waitFor(run.string(R.string.num_activities).replace("{0}", "1")).show("report-1")
    }
}
