/*
 * Exercises the payment screen, reached from the parents' home after the lock, on an 800×480 dp
 * screen against AppRun.server and BillingClient, whose next purchase is set through
 * BillingClient.nextPurchase. The tests cover the offered packages and the voucher countdown, a
 * restore with nothing bought, a purchase the server confirms, a flow left unpaid that the server
 * marks failed, the subscription view with its store link, and the privacy and terms pages. Server
 * state is read back with findAccount and with payments(email, status), which lists an account's
 * payments in a given status.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.android.billingclient.api.BillingClient
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The payment screen behind the parent lock, against the stand-in server and the billing stand-in, which
 * sells the server's products and answers unpaid unless the test sets BillingClient.nextPurchase.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class PaymentJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    /** From the parents' home's "Go premium" to the payment screen with its packages. */
    private fun payment(email: String) {
        area.openHome(email)
        // scrollKey taps the button whether or not it is already in view on the short screen.
        area.scrollKey(run.string(R.string.go_premium))
        run.waitFor(run.string(R.string.subscribe_now))
    }

    @Test
    fun theStandInsPackagesWithTheOfferCountdown() {
        // The voucher ends 3 600 000 ms, one hour, after setup.
        AppRun.server.addAccount("offer@example.com", "secret1").apply { voucherDiscount = "50%"; voucherUntil = System.currentTimeMillis() + 3_600_000 }
        payment("offer@example.com")
        val shown = run.show("pay-packages")
        assertTrue(shown.containsAll(listOf("1 Month", "USD4.99", "12 Months", "USD39.99", run.string(R.string.remaining_time)))) // the store's prices
        // The countdown starts just under an hour. Any shown text from 00:50:00 to 00:59:59
        // matches, while 01:00:00 or an expired 00:00:00 would not.
        assertTrue(shown.any { it.matches(Regex("00:5\\d:\\d\\d")) })
    }

    @Test
    fun restoreWithNothingBoughtSaysSoThenAPurchaseIsConfirmedWithTheKeptTransaction() {
        payment("buy@example.com")
        area.scrollKey(run.string(R.string.restore_purchase))
        run.waitFor(run.string(R.string.no_active_purchase)).show("pay-restore-none")
        area.key(run.string(R.string.ok_))
        // Restoring with nothing bought must not grant premium, so premiumUntil stays 0.
        assertEquals(0L, AppRun.server.findAccount("buy@example.com")!!.premiumUntil)
        // Set only after the restore, so the restore ran unpaid and the next purchase flow buys
        // the yearly product.
        BillingClient.nextPurchase = "yearly_sub"
        area.scrollKey(run.string(R.string.subscribe_now))
        run.waitFor(run.string(R.string.success_payment_msg)).show("pay-bought")
        val account = AppRun.server.findAccount("buy@example.com")!!
        assertTrue(account.premiumUntil > System.currentTimeMillis())
        assertEquals("yearly_sub", account.productId)
        // the one transaction payment_initialize made is the one confirmed
        assertEquals(1, AppRun.server.payments("buy@example.com", "confirmed").size)
        assertEquals(emptyList<Long>(), AppRun.server.payments("buy@example.com", "initialized"))
    }

    @Test
    fun aFlowWithNothingSetEndsUnpaidAndSendsTheCancelWithTheKeptTransaction() {
        payment("cancel@example.com")
        area.scrollKey(run.string(R.string.subscribe_now))
        // The poll runs rule.waitForIdle between server checks so the app's work can settle. The
        // loop ends once a failed payment appears.
        rule.waitUntil(30_000) { rule.waitForIdle(); AppRun.server.payments("cancel@example.com", "failed").isNotEmpty() }
        // the one transaction payment_initialize made is the one cancelled
        assertEquals(1, AppRun.server.payments("cancel@example.com", "failed").size)
        assertEquals(emptyList<Long>(), AppRun.server.payments("cancel@example.com", "initialized"))
        // After the cancel the subscribe button is still on screen and the account is still not
        // premium.
        assertTrue(run.string(R.string.subscribe_now) in run.show("pay-canceled"))
        assertEquals(0L, AppRun.server.findAccount("cancel@example.com")!!.premiumUntil)
    }

    @Test
    fun managingAPremiumSubscriptionShowsItsPeriodAndRenewalAndCancelOpensTheStore() {
        // The account's period of 3 is expected back on screen as "Premium plan for 3 Months".
        AppRun.server.addAccount("premium@example.com", "secret1").period = 3
        AppRun.server.setPremium("premium@example.com", true)
        // The expected renewal text is formatted from the server's premiumUntil with "MMMM
        // dd,yyyy" in the default locale: a spelled-out month, a two-digit day and no space after
        // the comma.
        val renews = SimpleDateFormat("MMMM dd,yyyy").format(Date(AppRun.server.findAccount("premium@example.com")!!.premiumUntil))
        area.openHome("premium@example.com")
        area.tab("Account")
        area.scrollKey(run.string(R.string.manage_subscription))
        run.waitFor("Premium plan for 3 Months").waitFor("Renews on $renews").show("manage-subs")
        area.key(run.string(R.string.cancel_subscription))
        // Robolectric records the intent started by the cancel button rather than opening the
        // store.
        val store = shadowOf(run.app).nextStartedActivity
        // Action and URI are compared as one pair, so a missing intent shows up as (null, null).
        assertEquals(Intent.ACTION_VIEW to run.string(R.string.subscriptionsLink), store?.action to store?.dataString)
        run.scenario.close()
    }

    @Test
    fun thePrivacyAndTermsPagesLoadTheServersLinks() {
        payment("privacy@example.com")
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        var url: String? = null
        for ((link, page) in listOf(R.string.privacy_policy to "privacy", R.string.terms_of_service to "terms")) {
            val before = url
            area.scrollKey(run.string(link))
            // Each page must load a URL different from the one seen before it. Otherwise the
            // privacy URL, still held from the first pass, could satisfy the wait for terms.
            rule.waitUntil(30_000) { rule.waitForIdle(); run.scenario.onActivity { url = web(it.window.decorView)?.let { w -> shadowOf(w).lastLoadedUrl } }; !url.isNullOrEmpty() && url != before }
            assertEquals(AppRun.server.baseUrl + "files/page.html?$page", url)
            // Going back returns to the payment screen, where the next link can be scrolled to.
            run.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
        run.scenario.close()
    }
}
