/*
 * Paints an animated loading placeholder as a modifier: a three-stop linear gradient whose start
 * point slides sideways without end. The element's measured size is kept in remembered state after
 * layout. That size sets both the animation range and the gradient's end point, so until layout
 * reports a size the range is zero.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect(
    color: Color = Color.LightGray,
    effectColor: Color = Color.LightGray.copy(alpha = 0.6f),
    animDuration: Int = 1000
): Modifier = composed {
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition(label = "")
    // Sweeps from minus two to plus two widths; for width 100 it runs from -200 to 200 over
    // animDuration milliseconds, then restarts from -200.
    val startOffsetX = transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animDuration)
        ),
        label = ""
    )
    background(
        brush = Brush.linearGradient(
            colors = listOf(color, effectColor, color),
            start = Offset(startOffsetX.value, 0f),
            end = Offset(startOffsetX.value + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Storing the laid-out size triggers recomposition, which widens the sweep range and
        // stretches the gradient to fit.
        size = it.size
    }
}
