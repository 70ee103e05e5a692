/*
 * Wraps a destination's composable content. On each composition, it first passes the entry's id
 * and its route, decoded as Route, to RouteOrientation, then draws the content.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.utils.RouteOrientation

class FadeInSlideOutContent(
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // toRoute rebuilds the route object from the entry's arguments. This call comes before the
        // content is drawn.
        RouteOrientation(backEntry.id, backEntry.toRoute<Route>())
        content(scope, backEntry)
    }
}
