/*
 * Exposes RouteAnimHelper.fadeOutThrough as a function object, so it can be passed where
 * Navigation Compose takes an exit-transition lambda.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

object FadeComposableExit : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * The scope is ignored, so every call returns the same shared value.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return RouteAnimHelper.fadeOutThrough
    }


}
