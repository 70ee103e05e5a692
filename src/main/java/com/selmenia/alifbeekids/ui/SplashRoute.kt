/*
 * Works out which deep-link action to hand upward and logs the splash screen name once, then
 * renders SplashScreen with the view model's state, effects and event lambda. Both navigation
 * callbacks remove the Splash entry from the back stack.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.main.viewmodel.AppContract
import com.selmenia.alifbeekids.ui.screens.splash.SplashScreen
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.SplashContract
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.SplashViewModel

@Composable
fun SplashRoute(
    scope: AnimatedContentScope,
    backEntry: NavBackStackEntry,
    oneSignalAction: String?,
    onEventSent: (AppContract.Event) -> Unit,
    navController: NavHostController
) {
    val viewModel = hiltViewModel<SplashViewModel>()
    // toRoute decodes the typed Route.Splash arguments from this entry.
    val args = backEntry.toRoute<Route.Splash>()
    // Keyed on Unit, so this runs once each time the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The route argument wins over oneSignalAction, and an empty string counts as absent:
        // deepLinkAction "" with oneSignalAction "x" gives "x", and if both are empty
        // SetDeepLink(null) is still sent.
        val deepAction = when {
            !args.deepLinkAction.isNullOrEmpty() -> args.deepLinkAction
            !oneSignalAction.isNullOrEmpty() -> oneSignalAction
            else -> null
        }
        onEventSent(AppContract.Event.SetDeepLink(deepAction))
        viewModel.sendFirebaseScreenNames("splashScreen")
    }
    // SplashScreen recomposes each time uiState emits.
    val state by viewModel.uiState.collectAsState()
    val effect = viewModel.effect
    val event: (SplashContract.Event) -> Unit = { viewModel.setEvent(it) }
    val onPopBack: () -> Unit = navController.popBackStackOrFinishAct()
    SplashScreen(state,
        effect,
        event,
        onPopBack,
        pearsonSplashNavigate = {
            navController.navigate(Route.PearsonSplash) {
                // Pops up to and including the Splash entry that matches this route object.
                popUpTo(args) { inclusive = true }
            }
        },
        onUnAuthNavigate = {
            navController.navigate(Route.Intro.Start) {
                popUpTo(args) { inclusive = true }
            }
        })
}
