package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.utils.RouteOrientation

/**
 * Decodes the entry as the base Route type, so it fits any destination. RouteOrientation is called
 * before the content composes.
 */
class FadeComposableContent(
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        RouteOrientation(backEntry.id, backEntry.toRoute<Route>())
        content(scope, backEntry)
    }
}
