/*
 * Registers a nested navigation graph for the test games flow. It holds a games list, which is the
 * start destination, and two game screens, one landscape and one portrait. Each destination looks
 * up the back stack entry of the enclosing Route.TestGames graph and gets TestGamesViewModel
 * scoped to it, so all three screens read one uiState and send events to one setEvent. The list's
 * callback flag decides which game destination opens. Back actions come from
 * popBackStackOrFinishAct, and transitions come from slideComposable with the given direction
 * flag.
 */
package com.selmenia.alifbeekids.ui.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.popBackStackOrFinishAct
import com.selmenia.alifbeekids.ui.slideComposable
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.testGames.GamesListScreen
import com.selmenia.alifbeekids.ui.screens.testGames.TestGameScreen
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesViewModel

fun NavGraphBuilder.testGamesDest(
    navController: NavHostController,
    isRtlDirection: Boolean
) {
    // Route.TestGames gets its own back stack entry, and the view model scoping below depends on
    // it; entering the graph lands on GamesList.
    navigation<Route.TestGames>(
        startDestination = Route.TestGames.GamesList
    ) {
        slideComposable<Route.TestGames.GamesList>(isRtlDirection) {
            // The view model is shared across the whole TestGames graph
            val parentRoute = it.toRoute<Route.TestGames>()
            // remember keyed on parentRoute keeps the same entry across recompositions and repeats
            // the lookup only when the route value changes.
            val parentEntry = remember(parentRoute) {
                navController.getBackStackEntry(parentRoute)
            }
            // With the graph entry as owner, Hilt returns the instance held by that entry rather
            // than one per destination, so it lives until the whole graph is popped.
            val viewModel = hiltViewModel<TestGamesViewModel>(parentEntry)
            val state by viewModel.uiState.collectAsState()
            // The effect flow is handed over uncollected, so GamesListScreen decides how to
            // consume it.
            val effect = viewModel.effect

            GamesListScreen(
                state = state,
                effectFlow = effect,
                onEventSent = viewModel::setEvent,
                onBackClicked = navController.popBackStackOrFinishAct()
            ) { isPortrait ->
                if (isPortrait)
                    // A true isPortrait opens the portrait-only game screen, and false opens the
                    // landscape one.
                    navController.navigate(Route.TestGames.PortraitTestGame)
                else
                    navController.navigate(Route.TestGames.LandscapeTestGame)
            }
        }

        slideComposable<Route.TestGames.LandscapeTestGame>(isRtlDirection) {
            val parentRoute = it.toRoute<Route.TestGames>()
            val parentEntry = remember(parentRoute) {
                navController.getBackStackEntry(parentRoute)
            }
            val viewModel = hiltViewModel<TestGamesViewModel>(parentEntry)
            val state by viewModel.uiState.collectAsState()

            TestGameScreen(
                state = state,
                onEventSent = viewModel::setEvent,
                isPortraitOnly = false,
                onBackClicked = navController.popBackStackOrFinishAct()
            )
        }


        slideComposable<Route.TestGames.PortraitTestGame>(isRtlDirection) {
            val parentRoute = it.toRoute<Route.TestGames>()
            val parentEntry = remember(parentRoute) {
                navController.getBackStackEntry(parentRoute)
            }
            // This is the same graph-scoped instance as on the list screen, so state changed by
            // events sent there shows here.
            val viewModel = hiltViewModel<TestGamesViewModel>(parentEntry)
            val state by viewModel.uiState.collectAsState()

            TestGameScreen(
                state = state,
                onEventSent = viewModel::setEvent,
                isPortraitOnly = true,
                onBackClicked = navController.popBackStackOrFinishAct()
            )
        }
    }
}
