/*
 * Exposes RouteAnimHelper.fadeInThrough as a function object, so it can be passed where Navigation
 * Compose takes an enter-transition lambda.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

object FadeComposableEnter : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    /**
     * The scope is ignored, so every call returns the same shared value.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return RouteAnimHelper.fadeInThrough
    }


}
