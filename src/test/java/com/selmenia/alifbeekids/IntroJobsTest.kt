/*
 * End-to-end checks of the Intro Start jobs. Each test launches the app with only the onboarding
 * marked seen. A test chains AppRun calls: wait for a screen's text, tap or type, then wait for
 * the next screen, so a missing screen fails through waitFor's timeout. Accounts are added to the
 * shared server before they are used. Results are checked in the app's DataStore as well as on
 * screen. The three classes each repeat their own atStart helper.
 */
package com.selmenia.alifbeekids

import android.os.SystemClock
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * E-mail sign-in, restore password and the app's language, from Intro Start. Each class runs in a JVM of
 * its own (surefire): the restore and language jobs stand in classes of their own below, each starting afresh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntroJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    /**
     * A getter, so the string is read from the app each time it is used.
     */
    private val start get() = run.string(R.string.start_your_journey_right_now)

    /** A new install that has seen the onboarding, on Intro Start. */
    private fun atStart() = run.apply {
        // The flag is written before launch, so the app opens on Intro Start and not on the
        // onboarding.
        runBlocking { dataStore.setOnBoardingSeen() }
        launch().waitFor(start)
    }

    private fun login(email: String, password: String) = run.apply {
        type(string(R.string.email_hint), email).type(string(R.string.password_hint), password)
        // The sleep keeps this tap more than 800 ms after the last one. The login text can match
        // several nodes; the last match in tree order is the one tapped.
        SystemClock.sleep(1_000)
        rule.onAllNodes(hasText(string(R.string.login)), useUnmergedTree = true).onLast().performClick()
    }

    @Test
    fun signInWithEmailArrivesAtTheSyllabus() {
        AppRun.server.addAccount("login@example.com", "secret1")
        atStart().click(run.string(R.string.login)).waitFor(run.string(R.string.forget_password))
        login("login@example.com", "secret1").waitFor("Songs").show("login-syllabus")
        // The stored user data, not only the screen, must show the sign-in.
        assertTrue(runBlocking { run.dataStore.userData.first().loggedIn })
    }

    @Test
    fun wrongPasswordAndUnknownEmailShowTheirMessages() {
        AppRun.server.addAccount("wrong@example.com", "secret1")
        atStart().click(run.string(R.string.login)).waitFor(run.string(R.string.forget_password))
        // The same account with another password gives the wrong-password message. After that
        // message is dismissed, an e-mail the server never had gives the not-found message on the
        // same form.
        login("wrong@example.com", "secret2").waitFor(run.string(R.string.wrong_password)).show("login-wrong-password")
        run.click(run.string(R.string.ok_))
        login("nobody@example.com", "secret1").waitFor(run.string(R.string.user_not_found))
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestorePasswordJobTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val start get() = run.string(R.string.start_your_journey_right_now)

    private fun atStart() = run.apply {
        runBlocking { dataStore.setOnBoardingSeen() }
        launch().waitFor(start)
    }

    @Test
    fun restorePasswordShowsTheSuccessStep() {
        AppRun.server.addAccount("forgot@example.com", "secret1")
        // Each click waits for the text of its own screen first, so it lands where intended. The
        // final tap on back-to-login must return to the login form.
        atStart().click(run.string(R.string.login)).waitFor(run.string(R.string.forget_password))
            .click(run.string(R.string.forget_password)).waitFor(run.string(R.string.send_reset_link))
            .type(run.string(R.string.email_hint), "forgot@example.com").click(run.string(R.string.send_reset_link))
            .waitFor(run.string(R.string.reset_link_was_successfully_sent)).show("restore-success")
        run.click(run.string(R.string.back_to_login)).waitFor(run.string(R.string.forget_password))
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguageJobTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val start get() = run.string(R.string.start_your_journey_right_now)

    private fun atStart() = run.apply {
        runBlocking { dataStore.setOnBoardingSeen() }
        launch().waitFor(start)
    }

    @Test
    fun arabicRestartsOnStartRightToLeftAndStays() {
        // The item showing the current language opens the language list. Save lies below the fold,
        // so the list is scrolled to it before the tap.
        atStart().click(run.string(R.string.english)).waitFor(run.string(R.string.select_language)).click(run.string(R.string.arabic))
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(run.string(R.string.save_changes)))
        run.click(run.string(R.string.save_changes))
        // Saving restarts the activity, so restarted swaps the scenario before the wait. The later
        // close and new launch check that the Arabic locale holds across a new start.
        run.restarted().waitFor(start).show("language-arabic")
        assertTrue(rightToLeft())
        assertEquals(LocaleEnum.Ar, runBlocking { run.dataStore.settingsData.first().locale })
        run.scenario.close()
        run.launch().waitFor(start)
        assertTrue(rightToLeft())
    }


    /** Start's language item sits at the end of its row: on the left when laid out right to left. */
    private fun rightToLeft(): Boolean {
        val item = rule.onNode(hasText(run.string(R.string.arabic)), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        // The item's right edge must lie left of the root's middle: with a root 1080 wide, the
        // edge must be below 540.
        return item.right < rule.onAllNodes(isRoot()).onFirst().fetchSemanticsNode().boundsInRoot.width / 2
    }
}
