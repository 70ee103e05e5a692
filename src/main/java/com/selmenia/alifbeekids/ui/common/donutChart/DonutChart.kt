/*
 * Draws an animated ring chart with one stroked arc per ChartData entry, placed clockwise from the
 * top. An Animatable moves a progress angle through a full turn. Each frame draws only the arcs
 * whose start the progress has passed, and the last of them is cut at the progress angle. The arc
 * pass fills drawingAngles with each arc's start, and the gap pass then reads those starts, so the
 * arc pass must run first.
 */
package com.selmenia.alifbeekids.ui.common.donutChart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemePreviewAllPreview
import kotlin.ranges.coerceAtMost

private val STROKE_SIZE = 34.dp
private val GAP_STROKE_SIZE = 3.dp

/**
 * Donut chart with small gaps between each chart segment.
 */
@Composable
fun DonutChart(
	modifier: Modifier = Modifier,
	chartDataList: List<ChartData>,
	animDuration: Int = if (LocalInspectionMode.current) 0 else 2000,
	surfaceColor: Color = MaterialTheme.colorScheme.surface,
) {
	// -90 degrees is twelve o'clock in Canvas angles, so the progress sweep begins at the top,
	// where the first arc starts.
	val animatable = remember { Animatable(-90f) }
	LaunchedEffect(animatable) {
		// Goes from -90 to 270, one full turn. The duration is 0 in inspection mode, so previews
		// show the finished chart.
		animatable.animateTo(targetValue = 270f, animationSpec = tween(animDuration))
	}

	val progress = animatable.value
	val drawingAngles = remember { mutableListOf<DrawingAngles>() }

	Box(
		modifier = modifier
			.width(IntrinsicSize.Min)
			.height(IntrinsicSize.Min),
		contentAlignment = Alignment.Center,
	) {
		Canvas(
			modifier = Modifier
				.sizeIn(minHeight = 145.dp, minWidth = 145.dp)
				.fillMaxSize(),
		) {
			// Cleared on every draw so that angles from earlier frames don't pile up and add extra
			// gap lines.
			drawingAngles.clear()

			val canvasWidth = this.size.width
			// Only the width is used, so the canvas width serves as the ring's diameter.
			val radius = canvasWidth / 2f
			val strokeSize = STROKE_SIZE.toPx()
			val gapStrokeSize = GAP_STROKE_SIZE.toPx()
			val circleCenter = this.center

			// Calculate the pie chart data
			var startAngle = -90f
			chartDataList.forEach { data ->
				val drawAngle = data.percentageAsAngle
				drawingAngles.add(
					DrawingAngles(
						start = startAngle,
						end = drawAngle,
					),
				)

				// Draw only when the animation reaches to the corresponding sector
				if (startAngle <= progress) {
					// Example: an arc with start 0, sweep 90 and progress 45 draws only 45
					// degrees.
					drawArc(
						color = data.color,
						startAngle = startAngle,
						sweepAngle = drawAngle.coerceAtMost(progress - startAngle),
						useCenter = false,
						topLeft = Offset(strokeSize / 2, strokeSize / 2),
						size = Size(
							canvasWidth - strokeSize,
							canvasWidth - strokeSize,
						),
						style = Stroke(width = strokeSize),
					)
				}
				startAngle += drawAngle
			}

			// Draw gaps between sectors
			drawingAngles.forEach {
				if (it.start <= progress) {
					withTransform(
						{
							// The line is drawn at twelve o'clock, which is angle -90. Adding 90
							// gives start -90 no rotation, and start 0 a 90-degree turn to three
							// o'clock.
							rotate(degrees = it.start + 90f, pivot = circleCenter)
						},
					) {
						// The line runs from the top edge down by strokeSize, so it crosses the
						// full ring width in the surface color.
						drawLine(
							color = surfaceColor,
							start = Offset(radius, strokeSize),
							end = Offset(radius, 0f),
							strokeWidth = gapStrokeSize,
						)
					}
				}
			}
		}
	}
}

@ThemePreviewAllPreview
@Composable
fun DonutCharPreview() {
	AlifBeeKidsTheme {
		`lambda-1`()
	}
}
