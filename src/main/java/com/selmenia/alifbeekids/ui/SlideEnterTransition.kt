/*
 * Acts as a navigation enter-transition function. Each call ignores the scope and returns
 * RouteAnimHelper's horizontal pop-enter slide for the direction fixed at construction.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.selmenia.alifbeekids.ui.utils.RouteAnimHelper

class SlideEnterTransition(val isRtlDirection: Boolean) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        return RouteAnimHelper.slideInHorizontallyPopEnter(isRtlDirection)
    }
}
