package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

class WavyShape(
    private val period: Dp,
    private val amplitude: Dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()

        val p = with(density) { period.toPx() }
        val halfP = p / 2
        val amp = with(density) { amplitude.toPx() }
        val height = size.height

        // Generate the main wave path
        val wavePath = Path().apply {
            // Start before the left edge, one amplitude above the bottom
            moveTo(-halfP / 2, height - amp)

            // Enough half-periods to cover the whole width
            val requiredIterations = ceil((size.width / halfP) + 1).toInt()

            // Starting a quarter period to the left, each step advances half a period. For
            // example, width 100px with halfP 20px gives ceil(5 + 1) = 6 steps, ending at x = 110,
            // past the right edge.
            repeat(requiredIterations) { i ->
                val sign = if (i % 2 == 0) 1f else -1f
                // A control point 2*amp off the baseline puts the curve's midpoint amp off it, so
                // alternating signs swing the wave between height and height - 2*amp.
                relativeQuadraticTo(
                    halfP / 2, 2 * amp * sign,
                    halfP, 0f
                )
            }

            // Close the waveform path at the bottom
            lineTo(size.width, height)
            lineTo(0f, height)
            close()
        }

        // Create a bounding box path
        val boundaryPath = Path().apply {
            // Intersecting with this rectangle trims the wave's overshoot left of 0 and right of
            // the width.
            addRect(
                Rect(
                    offset = Offset.Zero, size = size,
                )
            )
        }

        // Perform the intersection operation
        path.op(wavePath, boundaryPath, PathOperation.Intersect)

        return Outline.Generic(path)
    }
}
