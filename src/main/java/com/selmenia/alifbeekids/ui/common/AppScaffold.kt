/*
 * Wraps screen content in a full-size Material scaffold whose bottom bar follows the navigation
 * back stack. The current back-stack entry is matched against the bottom-bar routes to pick the
 * highlighted tab, and tab taps navigate through the same NavHostController, so the bar and the
 * navigation graph share one source of truth.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.selmenia.alifbeekids.ui.route.bottomBarRoutes

@Composable
fun AppScaffold(
    navController: NavHostController,
    spotlightState: ComposeSpotlightState,
    content: @Composable (PaddingValues) -> Unit
) {
    // Observed as state, so each navigation change recomposes the scaffold and reruns the tab
    // lookup below.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Recomputed only when the back-stack entry changes, and null when the current destination
    // matches no tab, in which case no tab is highlighted.
    val currentBottomNavRoute = remember(navBackStackEntry) {
        bottomBarRoutes.find {
            // The hierarchy starts with the destination itself, so first() tests the current
            // destination, and hasRoute compares it against the tab route's class rather than a
            // route instance.
            navBackStackEntry?.destination?.hierarchy?.first()?.hasRoute(it.route::class) == true
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            AppBottomNavBar(
                currentRoute = currentBottomNavRoute,
                onNavigate = { route ->
                    // Keep a single copy of each tab and restore its saved state on reselect
                    navController.navigate(route.route) {
                        // Popping to the first tab's route keeps that tab at the base of the
                        // stack, so switching tabs never piles tab upon tab, and back from any tab
                        // returns to the first.
                        popUpTo(bottomBarRoutes.first().route) {
                            saveState = true
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = content,
    )
}
