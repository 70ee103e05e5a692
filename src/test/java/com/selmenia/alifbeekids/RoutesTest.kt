/*
 * Drives the app through AppRun on a wide landscape screen to check where an app link and a
 * price-screen push lead, and how the syllabus sets the activity's orientation. Each test signs in
 * through AppRun, launches the app, waits for a screen's text and records the screen with show.
 * The link and push cases pass the parent lock first, which unlock opens. They then read the
 * stored app-link action from the DataStore to see that it was emptied.
 */
package com.selmenia.alifbeekids

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.onesignal.OneSignal
import com.selmenia.alifbeekids.di.AppEntryPoints
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app-link action opened after the parent lock, and each route's orientation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class RoutesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    @Test
    fun worksheetsLinkOpensTheLockThenTheWorksheets() {
        run.signedIn("parent@example.com")
        run.launch("https://www.learning.example/link?action=worksheets")
        // The lock's text is awaited, the UI is allowed to go idle, and the text is awaited again,
        // so the lock must still be showing after pending work has run before it is recorded.
        run.waitFor(run.string(R.string.enter_the_numbers)).also { rule.waitForIdle() }.waitFor(run.string(R.string.enter_the_numbers)).show("link-1-lock")
        run.unlock().waitFor(run.string(R.string.worksheets)).show("link-2-worksheets")
        // An empty stored action once the worksheets show means the link's action was cleared
        // after it was carried out.
        assertEquals("", runBlocking { run.dataStore.appLinkAction.first() })
    }

    /** A tap on a price-screen notification while the app runs (its push listener set), then the app opened. */
    private fun pricePush(email: String) {
        run.signedIn(email).hintsSeen()
        // The value is read only so that the entry point builds this object before the
        // notification is opened; nothing from it is kept.
        EntryPointAccessors.fromApplication(run.app, AppEntryPoints::class.java).analyticsUtils.oneSignal
        OneSignal.openNotification(JSONObject().put("action", "open_price_screen"))
        // The launch comes after the tap, so the action from the push must already be waiting when
        // the app starts.
        run.launch()
    }

    @Test
    fun pricePushOpensTheLockThenPaymentButNotForAPremiumAccount() {
        pricePush("push@example.com")
        run.waitFor(run.string(R.string.enter_the_numbers)).also { rule.waitForIdle() }.waitFor(run.string(R.string.enter_the_numbers))
        run.unlock().waitFor(run.string(R.string.subscribe_now)).show("push-1-payment")
        assertEquals("", runBlocking { run.dataStore.appLinkAction.first() })
        // The first run's activity is closed so that the second sign-in and launch start a fresh
        // activity within the same test.
        run.scenario.close()
        AppRun.server.addAccount("premium-push@example.com", "secret1")
        AppRun.server.setPremium("premium-push@example.com", true)
        pricePush("premium-push@example.com")
        run.waitFor("Songs")
        // The action is cleared for a premium account too, and waiting for that makes sure routing
        // has finished before the screen is checked for the lock's text.
        rule.waitUntil(30_000) { runBlocking { run.dataStore.appLinkAction.first() } == "" }
        rule.waitForIdle()
        assertFalse(run.string(R.string.enter_the_numbers) in run.show("push-2-premium"))
    }

    @Test
    fun syllabusTurnsTheActivityLandscape() {
        run.signedIn("child@example.com")
        run.launch().waitFor("Songs").show("orientation-1-syllabus")
        run.scenario.onActivity {
            // Both the requested orientation and the configuration that resulted are checked, so
            // the landscape request must also have taken effect.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, it.requestedOrientation)
            assertEquals(Configuration.ORIENTATION_LANDSCAPE, it.resources.configuration.orientation)
        }
    }
}
