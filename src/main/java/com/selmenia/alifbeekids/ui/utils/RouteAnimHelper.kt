/*
 * Supplies navigation screen transitions: a linear fade pair and four horizontal slides, all
 * lasting 300 ms. Going forward, the new screen slides in from a full width away while the old one
 * moves out by a third of the width. Popping reverses both movements, and isRtl mirrors every
 * offset.
 */
package com.selmenia.alifbeekids.ui.utils

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

object RouteAnimHelper {

    private const val SCREEN_TRANSITION_TIME_DURATION = 300

    val fadeInThrough: EnterTransition = fadeIn(
        animationSpec = tween(SCREEN_TRANSITION_TIME_DURATION, easing = LinearEasing),
        initialAlpha = 0f
    )

    val fadeOutThrough: ExitTransition = fadeOut(
        animationSpec = tween(SCREEN_TRANSITION_TIME_DURATION, easing = LinearEasing),
        targetAlpha = 0f)


    /**
     * Example with fullWidth 1080 and LTR: the entering screen starts at x=1080 and the exiting
     * one ends at x=-360. With isRtl the signs flip.
     */
    fun slideInHorizontallyEnter(isRtl: Boolean) = slideInHorizontally(
        initialOffsetX = { fullWidth -> if (isRtl) -fullWidth else fullWidth },
        animationSpec = tween(SCREEN_TRANSITION_TIME_DURATION, easing = FastOutSlowInEasing)
    )

    fun slideOutHorizontallyExit(isRtl: Boolean) = slideOutHorizontally(
        targetOffsetX = { fullWidth -> if (isRtl) fullWidth / 3 else -fullWidth / 3 },
        animationSpec = tween(SCREEN_TRANSITION_TIME_DURATION, easing = FastOutSlowInEasing)
    )


    /**
     * Pop example with fullWidth 1080 and LTR: the returning screen starts at x=-360 and the
     * leaving one exits to x=1080, the reverse of forward navigation.
     */
    fun slideInHorizontallyPopEnter(isRtl: Boolean) = slideInHorizontally(
        initialOffsetX = { fullWidth -> if (isRtl) fullWidth / 3 else -fullWidth / 3 },
        animationSpec = tween(SCREEN_TRANSITION_TIME_DURATION, easing = FastOutSlowInEasing)
    )

    fun slideOutHorizontallyPopExit(isRtl: Boolean) = slideOutHorizontally(
        targetOffsetX = { fullWidth -> if (isRtl) -fullWidth else fullWidth },
        animationSpec = tween(SCREEN_TRANSITION_TIME_DURATION, easing = FastOutSlowInEasing)
    )


}
