/*
 * Supplies an exit transition from RouteAnimHelper.slideOutHorizontallyExit, with the direction
 * flag fixed when the instance is built.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

class FadeInSlideOutExit(
    private val isRtlDirection : Boolean
) : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * Each call asks the helper again with the stored isRtlDirection. The scope is not read.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return RouteAnimHelper.slideOutHorizontallyExit(isRtlDirection)
    }


}
