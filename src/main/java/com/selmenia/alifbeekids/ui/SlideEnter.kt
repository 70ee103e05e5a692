/*
 * Supplies an enter transition from RouteAnimHelper.slideInHorizontallyEnter, with the direction
 * flag fixed when the instance is built.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

class SlideEnter(
    private val isRtlDirection : Boolean
) : (@JvmSuppressWildcards AnimatedContentTransitionScope< NavBackStackEntry>) -> EnterTransition {

    /**
     * Each call asks the helper again with the stored isRtlDirection. The scope is not read.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return RouteAnimHelper.slideInHorizontallyEnter(isRtlDirection)
    }
}
