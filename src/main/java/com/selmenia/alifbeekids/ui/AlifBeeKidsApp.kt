/*
 * Builds the app's root navigation graph inside one shared scaffold and provides the helpers used
 * to register animated destinations. AlifBeeKidsApp works out an RTL flag from the current layout
 * direction and creates a single spotlight state. It passes both, along with the scaffold's
 * content padding, to the top-level destinations and the nested graphs. The three registration
 * helpers differ only in their transitions, and each one runs RouteOrientation with the entry id
 * and the decoded route before drawing the screen. The back-handler and shared-ViewModel helpers
 * are called from destination code, and the mirror modifiers flip content horizontally for one
 * layout direction.
 */
package com.selmenia.alifbeekids.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.dropUnlessResumed
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.get
import androidx.navigation.navDeepLink
import androidx.navigation.serialization.decodeArguments
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.common.AppScaffold
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.SpotlightOverlay
import com.selmenia.alifbeekids.ui.navigation.introDest
import com.selmenia.alifbeekids.ui.navigation.parentAreaDest
import com.selmenia.alifbeekids.ui.navigation.syllabusDest
import com.selmenia.alifbeekids.ui.navigation.testGamesDest
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.main.viewmodel.AppContract
import com.selmenia.alifbeekids.ui.utils.RouteOrientation
import com.selmenia.alifbeekids.ui.utils.getActivity
import kotlinx.serialization.serializer

@Composable
fun AlifBeeKidsApp(
    navController: NavHostController,
    oneSignalAction: String? = null,
    onEventSent: (AppContract.Event) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on layoutDirection, so the flag is recomputed only when the direction changes. The
    // graph builders below receive it as a plain Boolean captured in their transition lambdas.
    val isRtlDirection by remember(layoutDirection) {
        mutableStateOf(layoutDirection == LayoutDirection.Rtl)
    }

    // Single shared spotlight state across the app.
    val spotlight = remember { ComposeSpotlightState() }

    // Box stacks its children, so the overlay declared last is drawn above the whole scaffold.
    Box(Modifier.fillMaxSize()) {
        AppScaffold(
            navController = navController,
            spotlightState = spotlight,
        ) { pvs ->
            NavHost(navController = navController, startDestination = Route.Splash()) {
                // A link under this base path opens the splash screen, which also receives
                // oneSignalAction and onEventSent so it can act on how the app was launched.
                fadeComposable<Route.Splash>(
                    deepLinks = listOf(navDeepLink<Route.Splash>(basePath = "https://www.learning.example/link")),
                ) {
                    SplashRoute(this, it, oneSignalAction, onEventSent, navController)
                }

                // The screen fades in but slides out, so leaving it still follows the reading
                // direction.
                fadeInSlideOutComposable<Route.PearsonSplash>(isRtlDirection) {
                    PearsonSplashRoute(this, it, pvs, navController)
                }

                slideComposable<Route.OnBoarding>(isRtlDirection) {
                    OnBoardingRoute(navController, pvs)(it)
                }

                // The nested graphs are registered by their own builders with the same controller,
                // padding and RTL flag. The parent area also gets a lambda that opens the test
                // games list.
                introDest(navController, pvs, isRtlDirection)
                parentAreaDest(
                    navController = navController,
                    contentPadding = pvs,
                    goToTestActivity = { navController.navigate(Route.TestGames.GamesList) },
                    spotlightState = spotlight,
                    isRtlDirection = isRtlDirection,
                )
                syllabusDest(navController, spotlight, isRtlDirection)
                testGamesDest(navController, isRtlDirection)

                slideComposable<Route.PrivacyPolicy>(isRtlDirection) {
                    PrivacyRoute(pvs, navController)(it)
                }
                slideComposable<Route.TermsOfService>(isRtlDirection) {
                    TermsRoute(pvs, navController)(it)
                }
                slideComposable<Route.ReportSettings>(isRtlDirection) {
                    ReportSettingsDestination(navController)(this, it)
                }
            }
        }

        // App-wide spotlight overlay. Sits outside AppScaffold so it
        // covers the entire window.
        SpotlightOverlay(spotlight)
    }
}

/**
 * Decodes this entry's arguments as the parent route R, using the argument types declared on its
 * destination, and finds that route's back stack entry. It then obtains the Hilt ViewModel scoped
 * to that entry, so every screen under the same parent shares one instance. When the entry has no
 * arguments, an empty Bundle is decoded instead. The navigation library throws if no entry for the
 * decoded route is on the back stack.
 */
@PublishedApi
@Composable
internal inline fun <reified VM : ViewModel, reified R : Route> NavBackStackEntry.sharedViewModel(navController: NavController): VM {
    val navEntryData = arguments ?: Bundle()
    val arguments = destination.arguments
    val typeMap = arguments.mapValues { it.value.type }

    val parentRoute: R = serializer<R>().decodeArguments(navEntryData, typeMap)

    // Keyed on the decoded route, so the back stack lookup repeats only when the parent route
    // changes.
    val parentEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }

    return hiltViewModel<VM>(parentEntry)
}

/**
 * Returns a back handler that pops the stack and finishes the hosting activity when popBackStack
 * reports nothing was popped. For example, pressing back on the start screen closes the app.
 * dropUnlessResumed discards calls made while the lifecycle is below RESUMED, so repeated taps
 * during a transition do not pop twice.
 */
@Composable
fun NavController.popBackStackOrFinishAct(context: Context = LocalContext.current): () -> Unit {
    // Remembered per controller and context, so the same lambda is handed to dropUnlessResumed
    // across recompositions.
    val action = remember(this, context) {
        {
            if (!popBackStack()) {
                context.getActivity().finish()
            }
        }
    }
    return dropUnlessResumed(block = action)
}

/**
 * Registers route T with horizontal slides. In LTR, pushing moves both screens toward the left and
 * popping moves them toward the right. With isRtlDirection true, every direction is swapped, so
 * forward navigation follows the right-to-left reading order.
 */
@PublishedApi
internal inline fun <reified T : Route> NavGraphBuilder.slideComposable(
    isRtlDirection: Boolean,
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(if (isRtlDirection) SlideDirection.Right else SlideDirection.Left)
    }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(if (isRtlDirection) SlideDirection.Right else SlideDirection.Left)
    }
    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(if (isRtlDirection) SlideDirection.Left else SlideDirection.Right)
    }
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(if (isRtlDirection) SlideDirection.Left else SlideDirection.Right)
    }
    // The destination builder needs the ComposeNavigator from this graph's provider to create a
    // composable destination.
    val provider = provider[ComposeNavigator::class]
    destination(
        ComposeNavigatorDestinationBuilder(
            provider,
            route = T::class,
            typeMap = emptyMap(),
            content = { RouteOrientation(it.id, it.toRoute<T>()); content(it) }
        ).apply {
            deepLinks.forEach { deepLink(it) }
            this.enterTransition = enterTransition
            this.exitTransition = exitTransition
            this.popEnterTransition = popEnterTransition
            this.popExitTransition = popExitTransition
            // With no size transform, the container does not animate size changes between screens;
            // only the transitions above run.
            this.sizeTransform = null
        }
    )
}

/**
 * Registers route T with a fade for all four transitions, so pushes and pops look the same and no
 * layout direction is needed.
 */
@PublishedApi
internal inline fun <reified T : Route> NavGraphBuilder.fadeComposable(
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() }
    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() }
    val provider = provider[ComposeNavigator::class]
    destination(
        ComposeNavigatorDestinationBuilder(
            provider,
            route = T::class,
            typeMap = emptyMap(),
            content = { RouteOrientation(it.id, it.toRoute<T>()); content(it) }
        ).apply {
            deepLinks.forEach { deepLink(it) }
            this.enterTransition = enterTransition
            this.exitTransition = exitTransition
            this.popEnterTransition = popEnterTransition
            this.popExitTransition = popExitTransition
            this.sizeTransform = null
        }
    )
}

/**
 * Registers route T so it fades in on both push and pop, but slides out the same way
 * slideComposable's exits do for the given direction.
 */
@PublishedApi
internal inline fun <reified T : Route> NavGraphBuilder.fadeInSlideOutComposable(
    isRtlDirection: Boolean,
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(if (isRtlDirection) SlideDirection.Right else SlideDirection.Left)
    }
    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(if (isRtlDirection) SlideDirection.Left else SlideDirection.Right)
    }
    val provider = provider[ComposeNavigator::class]
    destination(
        ComposeNavigatorDestinationBuilder(
            provider,
            route = T::class,
            typeMap = emptyMap(),
            content = { RouteOrientation(it.id, it.toRoute<T>()); content(it) }
        ).apply {
            deepLinks.forEach { deepLink(it) }
            this.enterTransition = enterTransition
            this.exitTransition = exitTransition
            this.popEnterTransition = popEnterTransition
            this.popExitTransition = popExitTransition
            this.sizeTransform = null
        }
    )
}

/**
 * A horizontal scale of -1 mirrors the content only under RTL, for example so a directional icon
 * points the other way. Under LTR the modifier is returned unchanged.
 */
@Composable
fun Modifier.mirrorRtl() =
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(scaleX = -1f, scaleY = 1f) else this

/**
 * The counterpart of mirrorRtl: it mirrors only under LTR and leaves RTL layouts unchanged.
 */
@Composable
fun Modifier.mirrorLtr() =
    if (LocalLayoutDirection.current == LayoutDirection.Ltr) scale(scaleX = -1f, scaleY = 1f) else this
