/*
 * Launches a new install, records the splash, then waits for the first onboarding page and records
 * it.
 */
package com.selmenia.alifbeekids

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start, as the launcher starts the app, against the stand-in server (the README's start command). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    @Test
    fun newInstallGoesFromTheSplashToTheOnboardingsFirstPage() {
        run.launch().show("start-1-splash")
        // The splash is recorded right at launch, and the onboarding text is only awaited
        // afterwards.
        run.waitFor(run.string(R.string.on_boarding_text_1_step)).show("start-2-onboarding")
    }
}
