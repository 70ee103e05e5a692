/*
 * Wraps composable content for the ReportSettings destination. Each composition first passes the
 * entry's id and its route, decoded as Route.ReportSettings, to RouteOrientation, then draws the
 * content.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.utils.RouteOrientation

class SlideComposableReportSettings(
    private val content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // The back entry's arguments are decoded into Route.ReportSettings here. This call comes
        // before the content.
        RouteOrientation(backEntry.id, backEntry.toRoute<Route.ReportSettings>())
        content(scope, backEntry)
    }
}
