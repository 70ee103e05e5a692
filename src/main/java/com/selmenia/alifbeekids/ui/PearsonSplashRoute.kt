/*
 * Connects the hiltViewModel-provided PearsonSplashViewModel to PearsonSplashScreen and turns the
 * screen's navigation callbacks into NavHostController calls. The screen gets the view model's
 * effect and a lambda that forwards events to setEvent, and it decides which callback fires.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.splash.PearsonSplashScreen
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.PearsonSplashContract
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.PearsonSplashViewModel

@Composable
fun PearsonSplashRoute(
    scope: AnimatedContentScope,
    backEntry: NavBackStackEntry,
    contentPadding: PaddingValues,
    navController: NavHostController,
) {
    // Scoped to the current back stack entry, so the same instance survives recomposition.
    val viewModel = hiltViewModel<PearsonSplashViewModel>()

    val effect = viewModel.effect
    val event: (PearsonSplashContract.Event) -> Unit = { viewModel.setEvent(it) }

    PearsonSplashScreen(
        effect,
        event,
        contentPadding,
        onOpenSyllabus = {
            navController.navigate(Route.Syllabus) {
                // Setting inclusive also removes the splash entry itself, so Back from Syllabus
                // cannot reopen it.
                popUpTo(Route.PearsonSplash) { inclusive = true }
            }
        },
        onOpenOnBoarding = { isAleran ->
            if (isAleran) {
                // When isAleran is true this opens OnBoarding; when false it opens Intro.Start,
                // with the same inclusive pop.
                navController.navigate(Route.OnBoarding) {
                    popUpTo(Route.PearsonSplash) { inclusive = true }
                }
            } else {
                navController.navigate(Route.Intro.Start) {
                    popUpTo(Route.PearsonSplash) { inclusive = true }
                }
            }
        },
    )

}
