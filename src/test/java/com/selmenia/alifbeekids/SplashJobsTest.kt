/*
 * Launches the app from scratch through AppRun and checks the first screens. These are the
 * onboarding pages, the forced-update gate when the server's minimum version is above the app's,
 * and a signed-in start that lands on the syllabus with the server's categories written to Room.
 * The version test changes the shared AppRun.server and restores it in finally, so later tests
 * start from the normal versions.
 */
package com.selmenia.alifbeekids

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Splash, version gate, Pearson splash routing and onboarding, from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    @Test
    fun newInstallGoesThroughTheFourOnboardingPagesToIntroStart() {
        run.launch().waitFor(run.string(R.string.on_boarding_text_1_step))
        // Three Next taps move from the first page to the fourth, where get_started shows.
        repeat(3) { run.click(run.string(R.string.Next)) }
        run.waitFor(run.string(R.string.get_started)).show("onboarding-4")
        run.click(run.string(R.string.get_started))
        run.waitFor(run.string(R.string.start_your_journey_right_now)).show("onboarding-start")
        // The onboarding flag is polled for up to 5 seconds, since it may be stored only after the
        // start screen appears.
        rule.waitUntil(5_000) { runBlocking { run.dataStore.settingsData.first().onBoardingSeen } }
    }

    @Test
    fun serverMinimumAboveTheAppsVersionAsksForAForcedUpdate() {
        AppRun.server.setAndroidVersions(minVersion = "99.0.0", appVersion = "99.0.0")
        try {
            run.launch().waitFor(run.string(R.string.update_required))
            // A forced update offers no later choice, so that text must be absent from the
            // recorded screen.
            assertFalse(run.string(R.string.later) in run.show("splash-forced-update"))
        } finally {
            // The restore runs even when the wait or the assertion fails, so no other test meets
            // the raised minimum.
            AppRun.server.setAndroidVersions(minVersion = "4.0.0", appVersion = BuildConfig.VERSION_NAME)
        }
    }

    @Test
    fun signedInInstallReachesTheSyllabusWithTheServersCategoriesInRoom() {
        run.signedIn("splash@example.com").launch().waitFor("Songs").show("splash-signed-in-syllabus")
        // Room's file is read directly and read-only, so the check sees what was stored rather
        // than what the UI shows.
        val db = SQLiteDatabase.openDatabase(run.app.getDatabasePath("alifbee-kids").path, null, SQLiteDatabase.OPEN_READONLY)
        val titles = db.rawQuery("SELECT title FROM CategoryEntity ORDER BY id", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        db.close()
        // Ordered by id, the stored titles must match the server's categories in exactly this
        // order.
        assertEquals(listOf("Songs", "Letters", "Numbers"), titles)
    }
}
