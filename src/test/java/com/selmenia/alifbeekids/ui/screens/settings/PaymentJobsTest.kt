package com.selmenia.alifbeekids.ui.screens.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.main.MainActivity
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentViewModel
import com.selmenia.alifbeekids.utils.payment.BillingServiceState
import com.selmenia.alifbeekids.utils.payment.PurchaseHelper
import java.text.SimpleDateFormat
import java.util.Date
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

/**
 * Issue 19: the payment screen behind the parent lock, against the stand-in. The real billing library finds no
 * store here; the store's answers (connected, its products, a purchase) come only from the test's own calls on the
 * listeners of the app's PurchaseHelper.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class PaymentJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)
    private lateinit var helper: PurchaseHelper

    private fun <T> field(name: String) = PurchaseHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(helper) as T

    private fun product(id: String, micros: Long, period: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }.newInstance("""{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"o","basePlanId":"b","offerTags":[],"pricingPhases":[{"priceAmountMicros":$micros,
            "priceCurrencyCode":"USD","formattedPrice":"x","billingPeriod":"$period","recurrenceMode":1}]}]}""")

    /** From the parents' home's "Go premium" to the payment screen, the store then saying it is connected and sells both products. */
    private fun payment(email: String) {
        area.openHome(email)
        area.scrollKey(run.string(R.string.go_premium))
        run.waitFor(run.string(R.string.internal_server_error)) // no store on this device
        run.scenario.onActivity {
            val nav = MainActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(it) as NavHostController
            helper = ViewModelProvider(nav.getBackStackEntry(Route.ParentsArea))[PaymentViewModel::class.java].purchaseHelper
        }
        val store = field<PurchaseHelper.PurchaseHelperListener>("purchaseHelperListener")
        run.scenario.onActivity { store.onConnectionStarted(BillingServiceState.CONNECTED); store.onPurchaseHistoryFetched(null) }
        rule.waitUntil(30_000) { // its products answer until the app has the server's packages to match them with
            run.scenario.onActivity { store.onProductDetailsResponse(listOf(product("monthly_sub", 4_990_000, "P1M"), product("yearly_sub", 39_990_000, "P1Y"))) }
            run.string(R.string.subscribe_now) in run.texts()
        }
        area.key(run.string(R.string.ok_))
    }

    @Test
    fun theStandInsPackagesWithTheOfferCountdown() {
        AppRun.server.addAccount("offer@example.com", "secret1").apply { voucherDiscount = "50%"; voucherUntil = System.currentTimeMillis() + 3_600_000 }
        payment("offer@example.com")
        val shown = run.show("pay-packages")
        assertTrue(shown.containsAll(listOf("1 Month", "12 Months", run.string(R.string.remaining_time))))
        assertTrue(shown.any { it.matches(Regex("00:5\\d:\\d\\d")) })
    }

    @Test
    fun restoreWithNothingBoughtSaysSoAndTheAccountStaysExpired() {
        payment("restore@example.com")
        area.scrollKey(run.string(R.string.restore_purchase))
        run.waitFor(run.string(R.string.no_active_purchase)).show("pay-restore-none")
        assertEquals(0L, AppRun.server.findAccount("restore@example.com")!!.premiumUntil)
    }

    @Test
    fun aPurchaseIsConfirmedWithTheKeptTransactionAndTheAccountTurnsPremium() {
        payment("buy@example.com")
        area.scrollKey(run.string(R.string.subscribe_now))
        var kept = 0L // payment_initialize's transaction id, kept before the billing flow
        rule.waitUntil(30_000) { rule.waitForIdle(); kept = runBlocking { run.dataStore.paymentData.first().transactionId }; kept > 0 }
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"yearly_sub","purchaseTime":1,"purchaseState":0,"purchaseToken":"tok-1","acknowledged":true}""", "sig")
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        run.scenario.onActivity { field<PurchasesUpdatedListener>("purchasesUpdatedListener").onPurchasesUpdated(ok, listOf(purchase)) }
        run.waitFor(run.string(R.string.success_payment_msg)).show("pay-bought")
        val account = AppRun.server.findAccount("buy@example.com")!!
        assertTrue(account.premiumUntil > System.currentTimeMillis())
        assertEquals("yearly_sub", account.productId)
        assertEquals(listOf(kept), AppRun.server.payments("buy@example.com", "confirmed"))
    }

    @Test
    fun cancellingTheBillingFlowSendsTheCancelWithTheKeptTransaction() {
        payment("cancel@example.com")
        area.scrollKey(run.string(R.string.subscribe_now))
        var kept = 0L
        rule.waitUntil(30_000) { rule.waitForIdle(); kept = runBlocking { run.dataStore.paymentData.first().transactionId }; kept > 0 }
        val canceled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        run.scenario.onActivity { field<PurchasesUpdatedListener>("purchasesUpdatedListener").onPurchasesUpdated(canceled, null) }
        rule.waitUntil(30_000) { rule.waitForIdle(); AppRun.server.payments("cancel@example.com", "failed").isNotEmpty() }
        assertEquals(listOf(kept), AppRun.server.payments("cancel@example.com", "failed"))
        assertTrue(run.string(R.string.subscribe_now) in run.show("pay-canceled"))
        assertEquals(0L, AppRun.server.findAccount("cancel@example.com")!!.premiumUntil)
    }

    @Test
    fun managingAPremiumSubscriptionShowsItsPeriodAndRenewalAndCancelOpensTheStore() {
        AppRun.server.addAccount("premium@example.com", "secret1").period = 3
        AppRun.server.setPremium("premium@example.com", true)
        val renews = SimpleDateFormat("MMMM dd,yyyy").format(Date(AppRun.server.findAccount("premium@example.com")!!.premiumUntil))
        area.openHome("premium@example.com")
        area.tab("Account")
        area.scrollKey(run.string(R.string.manage_subscription))
        run.waitFor("Premium plan for 3 Months").waitFor("Renews on $renews").show("manage-subs")
        area.key(run.string(R.string.cancel_subscription))
        val store = shadowOf(run.app).nextStartedActivity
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
            rule.waitUntil(30_000) { rule.waitForIdle(); run.scenario.onActivity { url = web(it.window.decorView)?.let { w -> shadowOf(w).lastLoadedUrl } }; !url.isNullOrEmpty() && url != before }
            assertEquals(AppRun.server.baseUrl + "files/page.html?$page", url)
            run.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
        run.scenario.close()
    }
}
