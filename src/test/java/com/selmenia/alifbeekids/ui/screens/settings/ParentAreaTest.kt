/*
 * Robolectric Compose tests drive the parents' area through two helpers built in order on one
 * rule: AppRun holds the data store, string lookup and AppRun.server, and ParentsAreaRun adds
 * lock, keypad and tab actions on top of it. Each test signs in, sometimes sends progress to that
 * server through the real repositories, then waits for expected text and records the screen with
 * show, whose result holds its texts.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressReq
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.UserRepoImpl
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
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
    /**
     * An empty rule starts no activity; the helpers launch the app themselves, as launch() in the
     * chart test shows.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    @Test
    fun theRightThreeDigitsOpenTheParentsHomeAndAWrongTryDoesNot() {
        area.openLock("lock@example.com")
        run.show("lock-1")
        val digits = area.lockDigits()
        // Adding one modulo 10 makes every digit wrong while keeping three keys, e.g. 9 becomes 0
        // and 3 becomes 4.
        digits.map { (it + 1) % 10 }.forEach { area.key("$it") }
        rule.waitForIdle()
        // The prompt still showing proves the wrong code left the lock closed.
        assertTrue(run.string(R.string.enter_the_numbers) in run.show("lock-2-wrong"))
        // Three deletes clear the three wrong digits, so the right code is typed into an empty
        // field.
        repeat(3) { area.key(run.string(R.string.delete_the_numbers)) }
        digits.forEach { area.key("$it") }
        run.waitFor("Tools").show("lock-3-home")
    }

    @Test
    fun theBottomBarMovesBetweenTheThreeTabs() {
        area.openHome("tabs@example.com")
        area.tab("Account")
        run.waitFor(run.string(R.string.sign_out)).show("tabs-1-account")
        area.tab("ChildrenProgress")
        run.waitFor(run.string(R.string.progress_center)).show("tabs-2-progress")
        area.tab("Home")
        run.waitFor("Tools").show("tabs-3-home")
    }

    @Test
    fun afterAGamesProgressIsSentTheReportShowsIt() {
        area.syllabus("report@example.com")
        // Token and selected child are read from what the syllabus sign-in stored, so the request
        // goes to the same account the app shows.
        val token = runBlocking { run.dataStore.userData.first().token }
        val childId = runBlocking { run.dataStore.settingsData.first().selectedChildId }
        val sent = runBlocking {
            SyllabusRepoImpl(RetrofitClient(AppRun.server.baseUrl)).submitAnswer(token, SubmitProgressReq(childId, 211, 150, true, 0, 0))
        }
        // Only a Body result counts as sent; anything else fails here before the UI is checked.
        assertTrue(sent is BaseRes.Body)
        area.openHome(null)
        area.tab("ChildrenProgress")
        // The single submitted answer must appear as an activity count of 1 in the report text.
        run.waitFor(run.string(R.string.num_activities).replace("{0}", "1")).show("report-1")
    }

    @Test
    fun theTimeChartsMinutesFollowTheChildShown() {
        run.signedIn("chart@example.com")
        val client = RetrofitClient(AppRun.server.baseUrl)
        runBlocking {
            val token = run.dataStore.userData.first().token
            val omar = (UserRepoImpl(client).addChild(token, ChildEditAddRequest(0, GenderEnum.Male, "Omar", Pair(2018, 3), 0)) as BaseRes.Body).body.childId
            // 1814 s today draws lines up to 32 min; 100 s, up to 4 min.
            val sara = AppRun.server.findAccount("chart@example.com")!!.children.first().id
            SyllabusRepoImpl(client).submitAnswer(token, SubmitProgressReq(sara, 211, 1814, true, 0, 0))
            SyllabusRepoImpl(client).submitAnswer(token, SubmitProgressReq(omar, 211, 100, true, 0, 0))
        }
        // The app launches only after both submissions, so it loads the data that already holds
        // both children's times.
        run.hintsSeen().launch().waitFor("Sara")
        area.openHome(null)
        area.tab("ChildrenProgress")
        run.waitFor(run.string(R.string.num_activities).replace("{0}", "1"))
        // At 480dp height the chart can sit below the fold, so the list is scrolled until the 32
        // min label exists.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("32 min"))
        run.show("chart-1-sara")
        run.tap("Sara").waitFor("Omar").tap("Omar")
        // Switching child reloads the chart, so this polls up to 30 seconds for Omar's 4 min line.
        rule.waitUntil(30_000) { "4 min" in run.texts() }
        run.show("chart-2-omar")
    }
}
