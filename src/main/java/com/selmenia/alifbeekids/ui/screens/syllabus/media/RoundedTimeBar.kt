/*
 * Draws a rounded progress bar with a round thumb and turns drags and taps into a fraction from 0
 * to 1. One remembered scrubber position follows the caller's playedPercentage, but only while no
 * drag is in progress. The drawing reads that same position for the fill width and the thumb
 * centre, so both move together.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors

/**
 * Default bar thickness. It is thinner than the thumb's diameter, so the bar sits inside the touch
 * strip.
 */
private val BarHeight = 10.dp
private val ScrubberRadius = 8.dp

@Composable
fun RoundedTimeBar(
    modifier: Modifier = Modifier,
    playedPercentage: Float,
    barHeight: Dp = BarHeight,
    scrubberRadius: Dp = ScrubberRadius,
    onScrubEnd: (Float) -> Unit,
    onScrub: (Float) -> Unit = {}
) {
    // State variables for dragging
    val scrubberPosition = remember { mutableFloatStateOf(playedPercentage) }
    val deepBlue = LocalCustomColors.current.tertiaryFixedDim
    val subtleGray = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f)
    // Set on the first drag step and cleared when the drag ends, so outside progress updates
    // cannot pull the thumb away from the finger.
    val isDragging = remember { mutableStateOf(false) }

    // Update scrubber position when playedPercentage changes but only if not dragging
    LaunchedEffect(playedPercentage) {
        // The effect runs only when playedPercentage changes. After a drag, the thumb keeps the
        // scrubbed value until a different playedPercentage arrives.
        if (!isDragging.value && scrubberPosition.floatValue != playedPercentage) {
            scrubberPosition.floatValue = playedPercentage
        }
    }

    // Handle drag gestures
    val dragModifier = modifier
        .fillMaxWidth()
        .height(scrubberRadius * 2)  // Make the height the same as the scrubber diameter
        .pointerInput(Unit) {
            // Each drag step maps the pointer x to a fraction of the width. For example, 100px on
            // a 400px bar gives 0.25, and -20px clamps to 0. onScrub gets every step, and
            // onScrubEnd gets only the value left at release.
            detectDragGestures(
                onDragEnd = {
                    isDragging.value = false
                    onScrubEnd(scrubberPosition.floatValue)
                },
                onDrag = { change, _ ->
                    if (!isDragging.value) {
                        isDragging.value = true
                    }
                    // Calculate and update the new position based on drag
                    val newPosition = (change.position.x / size.width).coerceIn(0f, 1f)
                    scrubberPosition.floatValue = newPosition
                    onScrub(newPosition)
                }
            )
        }
        .pointerInput(Unit) {
            // A tap jumps straight to the tapped fraction and reports it only through onScrubEnd.
            // onScrub is never called here.
            detectTapGestures(
                onTap = { offset ->
                    val newPosition = (offset.x / size.width).coerceIn(0f, 1f)
                    scrubberPosition.floatValue = newPosition
                    onScrubEnd(newPosition)
                }
            )
        }

    // The canvas height is the thumb's diameter. With the defaults this is 16dp, and the 10dp bar
    // is centred with a 3dp offset above and below it.
    Canvas(modifier = dragModifier) {
        val canvasWidth = size.width
        // A corner radius of half the bar height gives fully rounded ends. The fill width is the
        // canvas width times the position, for example 400px × 0.3 = 120px.
        val barHeightPx = barHeight.toPx()
        val scrubberRadiusPx = scrubberRadius.toPx()
        
        // Calculate y-offset to center the bar vertically
        val yOffset = (size.height - barHeightPx) / 2

        // Draw the full time bar (background)
        drawRoundRect(
            color = subtleGray,
            topLeft = Offset(0f, yOffset),
            size = Size(canvasWidth, barHeightPx),
            cornerRadius = CornerRadius(barHeightPx / 2, barHeightPx / 2)
        )

        // Draw the played time bar (foreground)
        drawRoundRect(
            color = deepBlue,
            topLeft = Offset(0f, yOffset),
            size = Size(
                width = canvasWidth * scrubberPosition.floatValue,
                height = barHeightPx
            ),
            cornerRadius = CornerRadius(barHeightPx / 2, barHeightPx / 2)
        )
        
        // Draw the scrubber (thumb)
        drawCircle(
            color = Color(0xFFFDA71F),
            radius = scrubberRadiusPx,
            center = Offset(
                x = canvasWidth * scrubberPosition.floatValue,
                y = size.height / 2  // Center vertically
            )
        )
    }
}

/**
 * Preview with the bar 30% played and no-op callbacks.
 */
@Preview
@Composable
fun RoundedTimeBarPreview() {
    AlifBeeKidsTheme {
        RoundedTimeBar(
            playedPercentage = 0.3f,
            onScrubEnd = {}
        )
    }
}
