/*
 * Drives the whole app in Robolectric through AppRun and ParentsAreaRun, each test on its own
 * account of the StandInServer, and checks both the screen text and the stored or server-side
 * result. ChildrenTest reads the server's children list through the app's own repository, using
 * the token the app stored, so an assertion on that list shows what the app actually sent.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepoImpl
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Account tab behind the parent lock, and adding, editing and deleting a child, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class AccountTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * area is built on run, so both drive the same app under the same rule.
     */
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    @Test
    fun signOutLandsOnIntroStartWithTheLoginGone() {
        area.openAccount("out@example.com")
        area.scrollKey(run.string(R.string.sign_out))
        run.waitFor(run.string(R.string.login)).show("out-1-start")
        // Signing out must leave an empty token in the stored user data.
        assertEquals("", runBlocking { run.dataStore.userData.first().token })
    }

    @Test
    fun aCouponMakesTheAccountPremiumAndAWrongOneShowsItsMessage() {
        area.openAccount("coupon@example.com")
        area.scrollKey(run.string(R.string.redeem_coupon))
        run.waitFor(run.string(R.string.enter_your_coupon_code))
        // The coupon field is reached by its label here; the second try below addresses it by the
        // rejected code it now shows.
        area.type(run.string(R.string.code), "NOSUCHCODE")
        area.key(run.string(R.string.submit))
        run.waitFor(run.string(R.string.invalid_coupon)).show("coupon-1-invalid")
        area.type("NOSUCHCODE", "PREMIUM3")
        area.key(run.string(R.string.submit))
        // Only the valid code brings the success message, and the stored payment status must then
        // read premium.
        run.waitFor(run.string(R.string.success_payment_msg)).show("coupon-2-premium")
        assertEquals(PaymentStatus.Premium, runBlocking { run.dataStore.paymentData.first().paymentStatus })
    }

    private fun started(): Intent {
        // Polls for up to 10 s, idling Compose on each try, for an activity start recorded on the
        // shadow Application; peek leaves that start queued so the next line can take it.
        rule.waitUntil(10_000) { rule.waitForIdle(); shadowOf(run.app).peekNextStartedActivity() != null }
        // Taking the start removes it from the queue, so each call returns the next start in the
        // order the app made them.
        return shadowOf(run.app).nextStartedActivity
    }

    @Test
    fun withTurkishChosenTheHomeShowsItsCardsAndShareHelpRateAndMoreByUsOpenTheServersLinks() {
        area.openAccount("links@example.com")
        area.scrollKey(run.string(R.string.change_lang))
        run.waitFor(run.string(R.string.select_language)).click(run.string(R.string.turkish))
        area.scrollKey(run.string(R.string.save_changes))
        run.restarted().waitFor(run.string(R.string.sign_out)) // the activity restarts on the Account tab
        area.tab("Home")
        run.waitFor("Tools").show("links-turkish-home")
        area.tab("Account")
        // Every link the Account tab opens is this server page plus a suffix: share, help, or app
        // for the more-by-us entry.
        val page = AppRun.server.baseUrl + "files/page.html?"
        area.scrollKey(run.string(R.string.share))
        val share = started()
        // Sharing sends, as plain text, the app's share message followed by a space and the share
        // link.
        assertEquals(Intent.ACTION_SEND to run.string(R.string.share_app_msg) + " ${page}share", share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        area.scrollKey(run.string(R.string.help))
        assertEquals(page + "help", started().dataString)
        // No store here: Play's review request fails and the code's fallback opens the store page.
        area.scrollKey(run.string(R.string.rate_us))
        assertEquals("market://details?id=" + run.app.packageName, started().dataString)
        area.scrollKey(run.string(R.string.more_by_alifbee))
        run.waitFor("Quran Kids").show("links-more-by-us")
        // Tapping the listed app opens its link, which shows up as the started intent's data, the
        // same way as help.
        area.key("Quran Kids")
        assertEquals(page + "app", started().dataString)
    }
}

/** Adding, editing and deleting a child from the Account tab's children row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class ChildrenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    private fun children() = runBlocking {
        // A response that is not a Body fails the cast, so the test ends with a ClassCastException
        // rather than an empty list.
        val res = UserRepoImpl(RetrofitClient(AppRun.server.baseUrl)).children(run.dataStore.userData.first().token)
        (res as BaseRes.Body).body
    }

    @Test
    fun aChildAddedWithADailyLimitIsOnTheStandInAndInTheRow() {
        area.openAccount("add@example.com")
        area.scrollKey(run.string(R.string.add))
        run.waitFor(run.string(R.string.your_child_name))
        area.type(run.string(R.string.your_child_name), "Omar")
        area.scrollKey(run.string(R.string.male))
        area.scrollKey(run.string(R.string.yes_i_wanna_add_limit))
        area.scrollKey(run.string(R.string.add_child))
        run.waitFor(run.string(R.string.add_child_success_msg).replace("{0}", "Omar")).show("add-1")
        area.key(run.string(R.string.okay))
        run.waitFor("Omar").show("add-2-row")
        val omar = children().single { it.name == "Omar" }
        // Choosing a limit must leave a positive limit stored on the server.
        assertTrue(omar.timeLimit > 0)
        assertEquals(2010 to 1, omar.birthDate) // the birth-date picker left alone gives its first year and month
    }

    @Test
    fun anEditedNameShows() {
        area.openAccount("edit@example.com")
        area.scrollKey("Sara")
        run.waitFor(run.string(R.string.edit_child))
        area.type("Sara", "Salma")
        area.scrollKey(run.string(R.string.save_changes))
        run.waitFor(run.string(R.string.edit_success_child_profile)).show("edit-1")
        area.key(run.string(R.string.done))
        run.waitFor("Salma").show("edit-2-row")
        // The account holds exactly one child, so single() also checks that editing did not add a
        // second one.
        assertEquals("Salma", children().single().name)
    }

    @Test
    fun deletingTheSelectedChildSelectsTheOther() {
        run.signedIn("delete@example.com")
        val omar = runBlocking {
            val token = run.dataStore.userData.first().token
            // The second child is added straight through the repository before the app launches,
            // so the app loads both children from the server; the new child's id is kept for the
            // selection check.
            val added = UserRepoImpl(RetrofitClient(AppRun.server.baseUrl)).addChild(token, ChildEditAddRequest(0, GenderEnum.Male, "Omar", Pair(2018, 3), 0))
            (added as BaseRes.Body).body.childId
        }
        run.hintsSeen().launch().waitFor("Sara")
        area.openHome(null)
        area.tab("Account")
        run.waitFor("Omar")
        area.scrollKey("Sara")
        area.scrollKey(run.string(R.string.delete_child))
        run.waitFor("Are you sure you want to delete Sara?")
        area.key(run.string(R.string.delete))
        // The row shows the children left once the screen is back on the Account tab.
        rule.waitUntil(30_000) { run.texts().let { run.string(R.string.sign_out) in it && "Omar" in it && "Sara" !in it } }
        run.show("delete-1")
        // Deleting the selected child must move the stored selection to the remaining child's id.
        assertEquals(omar, runBlocking { run.dataStore.settingsData.first().selectedChildId })
        assertEquals(listOf("Omar"), children().map { it.name })
    }
}
