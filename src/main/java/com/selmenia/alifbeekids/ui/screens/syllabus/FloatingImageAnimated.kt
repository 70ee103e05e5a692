/*
 * Shows a fixed drawable that drifts back and forth on two looping animations, one horizontal and
 * one vertical, both driven by a single remembered infinite transition. Each animated float is
 * read inside the offset lambda during layout, so the image moves in pixels while keeping its 220
 * dp width.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R

@Composable
fun FloatingImageAnimated(modifier: Modifier = Modifier) {
    val layoutDirection = LocalLayoutDirection.current
    // Read from the composition local so the sign of the horizontal swing follows the current
    // layout direction.
    val isRtl = layoutDirection == LayoutDirection.Rtl
    val infiniteTransition = rememberInfiniteTransition(label = "image_transition")

    // Each leg eases from 0 to plus or minus 80 pixels over 1400 ms after a 100 ms delay, and
    // Reverse plays it back the other way.
    val offsetX by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (isRtl) -80f else 80f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1400,
                delayMillis = 100,
                easing = EaseInOut
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "image_transition_x"
    )

    // Starts 40 pixels low and rises to 0 with the tween's default easing; the shorter 1200 ms leg
    // keeps it out of step with the horizontal swing.
    val offsetY by infiniteTransition.animateFloat(
        initialValue = 40f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                delayMillis = 100,
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "image_transition_y"
    )

    // toInt truncates toward zero, so the image moves in whole pixels.
    Image(
        painter = painterResource(id = R.drawable.ic_loading_top),
        contentDescription = null,
        modifier = modifier
            .width(220.dp)
            .offset { IntOffset(offsetX.toInt(), offsetY.toInt()) }
    )
}
