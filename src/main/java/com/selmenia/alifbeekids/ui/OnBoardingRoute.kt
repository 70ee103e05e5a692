/*
 * Builds the onboarding destination. A Hilt-provided IntroViewModel receives the screen's events,
 * and finishing onboarding moves on to the intro start route.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.intro.OnBoardingScreen
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroViewModel

class OnBoardingRoute(
    private val navController: NavHostController,
    private val contentPadding: PaddingValues,
) {

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val viewModel: IntroViewModel = hiltViewModel()

        // The Unit key makes sendOnBoardingScreenName run once when this destination enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) { sendOnBoardingScreenName(viewModel) }

        // onFinished pops Route.OnBoarding inclusively, so pressing back from Intro.Start skips
        // onboarding. popBackStackOrFinishAct() is called here and its result becomes the back
        // handler.
        OnBoardingScreen(
            onEventSent = { viewModel.setEvent(it) },
            contentPadding = contentPadding,
            onFinished = { navController.navigate(route = Route.Intro.Start) { popUpTo(Route.OnBoarding) { inclusive = true } } },
            onBackClicked = navController.popBackStackOrFinishAct(),
        )
    }
}
