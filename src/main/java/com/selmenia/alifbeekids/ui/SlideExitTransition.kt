/*
 * Acts as a navigation exit-transition function. Each call ignores the scope and returns
 * RouteAnimHelper's horizontal pop-exit slide for the direction fixed at construction.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

class SlideExitTransition(val isRtlDirection: Boolean) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return RouteAnimHelper.slideOutHorizontallyPopExit(isRtlDirection)
    }
}
