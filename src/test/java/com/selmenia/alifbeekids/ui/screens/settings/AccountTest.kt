package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Account tab behind the parent lock, and adding, editing and deleting a child, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class AccountTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    private fun account(email: String) {
        area.openHome(email)
        area.tab("Account")
        run.waitFor(run.string(R.string.sign_out))
    }

    @Test
    fun signOutLandsOnIntroStartWithTheLoginGone() {
        account("out@example.com")
        area.scrollKey(run.string(R.string.sign_out))
        run.waitFor(run.string(R.string.login)).show("out-1-start")
        assertEquals("", runBlocking { run.dataStore.userData.first().token })
    }

    @Test
    fun aCouponMakesTheAccountPremiumAndAWrongOneShowsItsMessage() {
        account("coupon@example.com")
        area.scrollKey(run.string(R.string.redeem_coupon))
        run.waitFor(run.string(R.string.enter_your_coupon_code))
        area.type(run.string(R.string.code), "NOSUCHCODE")
        area.key(run.string(R.string.submit))
        run.waitFor(run.string(R.string.invalid_coupon)).show("coupon-1-invalid")
        area.type("NOSUCHCODE", "PREMIUM3")
        area.key(run.string(R.string.submit))
        run.waitFor(run.string(R.string.success_payment_msg)).show("coupon-2-premium")
        assertEquals(PaymentStatus.Premium, runBlocking { run.dataStore.paymentData.first().paymentStatus })
    }
}
