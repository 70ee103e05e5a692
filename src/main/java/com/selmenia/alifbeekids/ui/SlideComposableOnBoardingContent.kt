/*
 * Wraps onboarding content so that, on each composition, the entry id and the arguments decoded as
 * Route.OnBoarding go to RouteOrientation. Only after that is the supplied content invoked with
 * the scope and entry.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.utils.RouteOrientation

internal class SlideComposableOnBoardingContent(
    private val content: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, backEntry: NavBackStackEntry) {
        val id = backEntry.id
        // The entry's arguments are decoded as Route.OnBoarding.
        val args = backEntry.toRoute<Route.OnBoarding>()
        RouteOrientation(
            destId = id,
            route = args
        )
        content(composable, backEntry)
    }
}
