/*
 * Shows the partner logo for a fixed time, then navigates by the view model's answer. Two effects
 * run side by side. One sends PearsonSplashNavigate after PEARSON_SPLASH_DURATION. The other
 * collects effects, mapping UserLogged to the syllabus callback and StartNavigate to the
 * onboarding callback with its flag. Navigation happens only once the view model answers the event
 * with an effect.
 */
package com.selmenia.alifbeekids.ui.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.PearsonSplashContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * How long the partner logo stays before the app moves on.
 */
private const val PEARSON_SPLASH_DURATION = 2000L

/**
 * Shows the Pearson partner logo, then asks the view model where to go: Syllabus for a signed-in
 * user, otherwise onboarding (not seen yet) or the intro start.
 */
@Composable
fun PearsonSplashScreen(
    effectFlow: Flow<PearsonSplashContract.Effect>?,
    onEventSent: (event: PearsonSplashContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onOpenSyllabus: () -> Unit = {},
    onOpenOnBoarding: (showOnBoarding: Boolean) -> Unit = {},
) {
    // Restarts only when effectFlow changes. With a null flow no effect is ever collected, so the
    // timed event still reaches the view model but nothing navigates.
    LaunchedEffect(effectFlow) {
        effectFlow?.onEach {
            when (it) {
                PearsonSplashContract.Effect.UserLogged -> onOpenSyllabus()
                is PearsonSplashContract.Effect.StartNavigate -> onOpenOnBoarding(it.showOnBoarding)
            }
        }?.collect { }
    }
    // Keyed on Unit, so the wait runs once while the screen stays in composition; leaving earlier
    // cancels the delay and the event is never sent.
    LaunchedEffect(Unit) {
        delay(PEARSON_SPLASH_DURATION)
        onEventSent(PearsonSplashContract.Event.PearsonSplashNavigate)
    }
    PearsonSplashScreenContent(padding = contentPadding)
}

/**
 * The padding is applied after the background, so the surface colour fills the whole screen while
 * the 200dp logo is centred inside the padded area.
 */
@Composable
fun PearsonSplashScreenContent(padding: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_pearson),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )
    }
}
