/*
 * Builds the nested intro navigation graph with its start, login, QR login, password restore and
 * registration screens. The start, login, QR and register screens each look up the back stack
 * entry of the enclosing Route.Intro graph and get an IntroViewModel scoped to it, so they share
 * one instance with its uiState, effect, loggedIn and generalData. The password restore screen
 * instead gets its own RestorePasswordViewModel. A successful login leads to Route.Syllabus and a
 * registration to Route.ReportSettings(true), and both clear the intro screens from the back
 * stack.
 */
package com.selmenia.alifbeekids.ui.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.popBackStackOrFinishAct
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.intro.LoginQrScreen
import com.selmenia.alifbeekids.ui.screens.intro.LoginScreen
import com.selmenia.alifbeekids.ui.screens.intro.RegisterScreen
import com.selmenia.alifbeekids.ui.screens.intro.RestorePasswordScreen
import com.selmenia.alifbeekids.ui.screens.intro.StartScreen
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroViewModel
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordViewModel
import com.selmenia.alifbeekids.ui.slideComposable
import com.selmenia.alifbeekids.ui.utils.ignoredSystemBarsPadding
import com.selmenia.alifbeekids.ui.utils.openAppSettings

/**
 * Adds the intro graph to a NavGraphBuilder; contentPadding is passed through to the screens and
 * isRtlDirection goes to slideComposable, which uses it for every destination here.
 */
fun NavGraphBuilder.introDest(
    navController: NavHostController,
    contentPadding: PaddingValues,
    isRtlDirection: Boolean
) {
    // Nested intro graph; most screens share the IntroViewModel scoped to the graph's entry
    navigation<Route.Intro>(startDestination = Route.Intro.Start) {
        slideComposable<Route.Intro.Start>(isRtlDirection) { entry ->
            val parentRoute = entry.toRoute<Route.Intro>()
            // getBackStackEntry throws when no matching entry is on the back stack, so this relies
            // on the Intro graph entry being present, which holds while one of its child screens
            // is shown.
            val parentEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            // Passing the parent entry as the owner makes every sibling that does the same get
            // this same IntroViewModel until the Intro graph is popped.
            val viewModel = hiltViewModel<IntroViewModel>(parentEntry)
            // Keyed on Unit, so the screen name is sent once each time this destination enters
            // composition, not on recomposition.
            LaunchedEffect(Unit) {
                viewModel.sendFirebaseScreenNames("mainScreen")
            }
            StartScreen(
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                state = viewModel.uiState.collectAsState().value,
                onEventSent = viewModel::setEvent,
                onRegisterClick = { navController.navigate(Route.Intro.Register) },
                onLoginClick = { navController.navigate(Route.Intro.Login) },
                onBackClicked = navController.popBackStackOrFinishAct()
            )
        }
        slideComposable<Route.Intro.Login>(isRtlDirection) { entry ->
            val context = LocalContext.current
            val parentRoute = entry.toRoute<Route.Intro>()
            val parentEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<IntroViewModel>(parentEntry)
            LaunchedEffect(Unit) {
                viewModel.sendFirebaseScreenNames("logInScreen")
            }
            // generalData may be null before it is loaded; the ?: true fallbacks below keep both
            // social login buttons hidden until then.
            val generalData = viewModel.generalData.collectAsState()
            LoginScreen(
                state = viewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                isLoggedIn = remember { viewModel.loggedIn },
                contentPadding = contentPadding,
                hideGoogleLogin = generalData.value?.hideGoogleSign ?: true,
                hideFacebookLogin = generalData.value?.hideFacebookSign ?: true,
                loggedNavigate = {
                    navController.navigate(Route.Syllabus) {
                        // Inclusive popUpTo removes Start and every intro entry above it. With the
                        // stack Start → Login, both are gone before Syllabus is pushed, so Back
                        // from Syllabus cannot return to the login flow.
                        popUpTo(Route.Intro.Start) { inclusive = true }
                    }
                },
                onForgetPasswordClick = { navController.navigate(Route.Intro.RestorePassword) },
                onLoginQrClick = { navController.navigate(Route.Intro.LoginQrCode) },
                onSettingsClicked = { openAppSettings(context) },
                onBackNavClicked = navController.popBackStackOrFinishAct()
            )
        }
        slideComposable<Route.Intro.RestorePassword>(isRtlDirection) {
            // With no owner given, the view model is scoped to this destination's own entry, so
            // its state is dropped when this screen is popped and is not shared with the other
            // intro screens.
            val viewModel = hiltViewModel<RestorePasswordViewModel>()
            LaunchedEffect(Unit) {
                viewModel.sendFirebaseScreenNames("forgotPasswordScreen")
            }
            RestorePasswordScreen(
                state = viewModel.uiState.collectAsState().value,
                onEventSent = viewModel::setEvent,
                contentPadding = contentPadding,
                onBackNavClicked = navController.popBackStackOrFinishAct()
            )
        }
        slideComposable<Route.Intro.LoginQrCode>(isRtlDirection) { entry ->
            val context = LocalContext.current
            val parentRoute = entry.toRoute<Route.Intro>()
            val parentEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            // Shares the graph-scoped IntroViewModel, so login state from this QR flow is the same
            // instance that LoginScreen observes.
            val viewModel = hiltViewModel<IntroViewModel>(parentEntry)
            LaunchedEffect(Unit) {
                viewModel.sendFirebaseScreenNames("qrLoginScreen")
            }
            LoginQrScreen(
                state = viewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                isLogged = remember { viewModel.loggedIn },
                contentPadding = contentPadding,
                loggedNavigate = {
                    navController.navigate(Route.Syllabus) {
                        // Clears the intro screens in the same way as the login path, leaving
                        // Syllabus in their place.
                        popUpTo(Route.Intro.Start) { inclusive = true }
                    }
                },
                onPermissionDialogConfirm = { openAppSettings(context) },
                onBack = navController.popBackStackOrFinishAct()
            )
        }
        slideComposable<Route.Intro.Register>(isRtlDirection) { entry ->
            val parentRoute = entry.toRoute<Route.Intro>()
            val parentEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<IntroViewModel>(parentEntry)
            // The ?: true fallbacks below hide both social sign-in options while generalData is
            // still null.
            val generalData = viewModel.generalData.collectAsState()
            // This screen takes no LaunchedEffect; it reports its own screen names through
            // sendFirebaseScreenNames.
            RegisterScreen(
                state = viewModel.uiState.collectAsState().value,
                flow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                loggedIn = remember { viewModel.loggedIn },
                contentPadding = contentPadding,
                hideGoogleSignIn = generalData.value?.hideGoogleSign ?: true,
                hideFacebookSignIn = generalData.value?.hideFacebookSign ?: true,
                onEmailExistNavigate = { navController.navigate(Route.Intro.Login) },
                loggedNavigate = {
                    navController.navigate(Route.ReportSettings(true)) {
                        // Unlike the login paths, registration goes to ReportSettings(true) rather
                        // than Syllabus, while still removing Start and every intro screen above
                        // it.
                        popUpTo(Route.Intro.Start) { inclusive = true }
                    }
                },
                onBackNavClicked = navController.popBackStackOrFinishAct(),
                onTermsClicked = { navController.navigate(Route.TermsOfService) },
                onPrivacyClicked = { navController.navigate(Route.PrivacyPolicy) },
                sendFirebaseScreenNames = { route ->
                    viewModel.sendFirebaseScreenNames(route)
                }
            )
        }
    }
}
