/*
 * Exposes RouteAnimHelper.fadeOutThrough as a function object that fits a Navigation Compose
 * pop-exit lambda, for leaving on back.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

object FadeComposablePopExit : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * No scope data is read, so the result is the same on every call.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return RouteAnimHelper.fadeOutThrough
    }


}
