/*
 * Starts the app on a device that already holds the older version's sign-in in SharedPreferences,
 * and checks that it opens on the syllabus with that data moved into the DataStore. OlderInstall
 * registers an account on the shared server and writes the preferences before MyApp.onCreate runs.
 * The token and child id it writes are kept in the companion object for the test to compare. The
 * test then checks the migrated user and settings and that the old preferences were emptied.
 */
package com.selmenia.alifbeekids

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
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

/** An install of the older version (its SharedPreferences and Room database) upgraded to this one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = UpgradeTest.OlderInstall::class)
class UpgradeTest {
    /** The app with the older version's files on the device before it is created (and its DataStore first read). */
    class OlderInstall : MyApp() {
        override fun onCreate() {
            val account = AppRun.server.addAccount(EMAIL, "secret1")
            getSharedPreferences("AlifBeeKids", MODE_PRIVATE).edit()
                .putBoolean("LOGGED_IN", true).putLong("USER_ID", account.id).putString("EMAIL", EMAIL)
                .putString("TOKEN", AppRun.server.tokenFor(EMAIL).also { token = it }).putString("SIGN_IN_TYPE", "email")
                .putString("LOCALE", "en").putBoolean("WITH_MUSIC", false).putBoolean("ON_BOARDING_SEEN", true)
                .putLong("SELECTED_CHILD_ID", account.children.first().id.also { childId = it }).commit()
            super.onCreate()
        }
    }

    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    @Test
    fun olderVersionsSignInStartsOnTheSyllabus() {
        run.launch().waitFor("Songs").show("upgrade-1-syllabus")
        val (user, settings) = runBlocking { run.dataStore.userData.first() to run.dataStore.settingsData.first() }
        assertTrue(user.loggedIn)
        assertEquals(EMAIL, user.email)
        assertEquals(LocaleEnum.En, settings.locale)
        assertEquals(token, user.token)
        assertEquals(childId, settings.selectedChildId)
        // An empty preferences file shows that the old keys were removed after being moved.
        assertTrue(run.app.getSharedPreferences("AlifBeeKids", 0).all.isEmpty())
    }

    companion object {
        const val EMAIL = "older@example.com"
        /**
         * OlderInstall sets these values and the test reads them, which is why they are kept in
         * the companion object.
         */
        var token = ""
        var childId = 0L
    }
}
