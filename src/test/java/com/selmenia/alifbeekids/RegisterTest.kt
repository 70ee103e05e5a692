/*
 * Runs the register wizard end to end on a 360 by 740 dp phone. It checks what reached the server
 * and the app's stored data. toAccountStep answers each wizard step up to the account form, and
 * registered completes that form with an e-mail. Each test then follows one outcome: a new
 * account, a Facebook sign-up, an e-mail already taken, e-mail reports or a refused phone
 * verification code.
 */
package com.selmenia.alifbeekids

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The register wizard from Intro Start (e-mail or Facebook), and the report settings it leads to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class RegisterTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    private fun s(id: Int) = run.string(id)

    private fun tap(text: String) = run.tap(text)

    /** Music, a girl named Lina, the birth date shown, a 90-minute daily limit: on the account step. */
    private fun toAccountStep() {
        runBlocking { run.dataStore.setOnBoardingSeen() }
        run.launch().waitFor(s(R.string.register_now)).tap(s(R.string.register_now))
        run.waitFor(s(R.string.with_music)).tap(s(R.string.with_music))
        run.waitFor(s(R.string.female)).tap(s(R.string.female))
        run.waitFor(s(R.string.your_child_name)).type(s(R.string.your_child_name), "Lina")
        tap(s(R.string.continue_))
        // The date step's title carries the child's name in place of {0}. The date already shown
        // is accepted as it is.
        run.waitFor(s(R.string.select_0_s_date_of_birth).replace("{0}", "Lina"))
        tap(s(R.string.continue_))
        run.waitFor(s(R.string.yes_i_wanna_add_limit)).tap(s(R.string.yes_i_wanna_add_limit))
        run.waitFor(s(R.string.set_daily_time_limit))
        tap(s(R.string.set_daily_time_limit))
        run.waitFor(s(R.string.finish_registration))
    }

    private fun registered(email: String) {
        toAccountStep()
        run.type(s(R.string.email_hint), email).type(s(R.string.password_hint), "secret1")
        tap(s(R.string.register_now))
        run.waitFor(s(R.string.do_you_want_to_receive))
    }

    @Test
    fun aNewAccountRegisteredThroughTheWizardHasItsChildAndTheAppIsOnReportSettings() {
        registered("new@example.com")
        run.show("register-report-settings")
        val child = AppRun.server.findAccount("new@example.com")!!.children.single()
        // The wizard's choices must reach the server as the child's name, "f" for female and a
        // 90-minute limit.
        assertEquals(listOf<Any>("Lina", "f", 90L), listOf(child.name, child.gender, child.timeLimit))
    }

    @Test
    fun aFacebookSignUpOfANewAccountCreatesIt() {
        toAccountStep()
        // The Facebook result is set before the tap that asks for it. The server then files the
        // new account under that token.
        LoginManager.nextResult = LoginResult(AccessToken("facebook-token-new"))
        tap(s(R.string.continue_with_facebook))
        run.waitFor(s(R.string.do_you_want_to_receive))
        val account = AppRun.server.findAccount("facebook-token-new")!!
        assertEquals("facebook", account.signInType)
        assertEquals("Lina", account.children.single().name)
    }

    @Test
    fun anEmailAlreadyRegisteredOffersToSignIn() {
        AppRun.server.addAccount("taken@example.com", "secret1")
        toAccountStep()
        run.type(s(R.string.email_hint), "taken@example.com").type(s(R.string.password_hint), "secret1")
        tap(s(R.string.register_now))
        // Registering an e-mail the server already has leads to the offer to sign in, which opens
        // the login form.
        run.waitFor(s(R.string.it_looks_you_have_acc)).tap(s(R.string.sign_in))
        run.waitFor(s(R.string.forget_password))
    }

    @Test
    fun choosingEmailReportsStoresItAndGoesOnToTheSyllabus() {
        registered("mail@example.com")
        tap(s(R.string.i_want_to_receive_my_child_s_reports_by_e_mail))
        run.type(s(R.string.enter_email), "reports@example.com")
        tap(s(R.string.continue_))
        run.waitFor("Lina")
        assertEquals("reports@example.com", AppRun.server.findAccount("mail@example.com")!!.reportEmail)
        // The report e-mail must be saved both on the server's account and in the app's DataStore.
        assertEquals("reports@example.com", runBlocking { run.dataStore.reportContactData.first() }.email)
    }

    @Test
    fun aWrongVerificationCodeIsRefused() {
        registered("wa@example.com")
        tap(s(R.string.i_want_to_receive_my_child_s_reports_via_whatsapp))
        rule.onNode(hasSetTextAction()).performTextReplacement("1012345678")
        tap(s(R.string.continue_))
        run.waitFor(s(R.string.enter_the_verification_code))
        val account = AppRun.server.findAccount("wa@example.com")!!
        // Always enters a code that differs from the one the server issued: 2222 when that code is
        // 1111, otherwise 1111.
        rule.onNode(hasSetTextAction()).performTextReplacement(if (account.verificationCode == "1111") "2222" else "1111")
        tap(s(R.string.continue_))
        rule.waitForIdle()
        run.show("report-wrong-code")
        // A refused code leaves the account unverified, the code step still shown and no phone
        // stored.
        assertFalse(account.phoneVerified)
        assertTrue(s(R.string.enter_the_verification_code) in run.texts())
        assertEquals("", runBlocking { run.dataStore.reportContactData.first() }.phone)
    }
}
