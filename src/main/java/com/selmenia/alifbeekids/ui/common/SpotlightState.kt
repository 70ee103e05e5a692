/*
 * Dims the whole screen except a highlighted region around a chosen composable, and shows a hint
 * bubble with a small triangle pointing at it. SpotlightTarget wraps the composable and stores its
 * layout coordinates on a ComposeSpotlightTarget each time it is positioned. SpotlightOverlay then
 * reads those coordinates from the state's targetType, cuts the matching rectangle, rounded
 * rectangle or circle out of a dim layer, and places the bubble above or below the target. The
 * target must be laid out before the overlay can draw anything, and TrianglePointer supplies the
 * bubble's pointer.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.selmenia.alifbeekids.ui.theme.LocalCustomColors

import io.sentry.android.core.SentryLogcatAdapter

/**
 * Draws nothing while the state is hidden or while the target has no recorded coordinates yet.
 */
@Composable
fun SpotlightOverlay(
    state: ComposeSpotlightState
) {
    if (!state.isVisible) return

    val coordinates = state.targetType?.coordinates ?: return
    val density = LocalDensity.current
    // Pairs the target's top-left corner in root pixels with its size in pixels; the cutout and
    // bubble math below use these directly as positions inside the overlay.
    val bounds = coordinates.let { coords ->
        coords.positionInRoot() to coords.size.toSize()
    }
    val padding = 12.dp
    val messageModifier = when (state.messageGravity) {
        SpotLightMessageGravity.Top -> {
            // Placing the bubble above the target needs its measured height, which only a layout
            // block provides. For example, a target at x 400 with width 200, and a 300dp bubble at
            // density 2 (600px), gives x = 400 + 100 - 300 = 200, which centres the bubble on the
            // target.
            Modifier
                .width(300.dp)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    val x = bounds.first.x + bounds.second.width / 2 - density.run { 300.dp.toPx() }.toInt() / 2
                    // Puts the bubble's bottom edge, triangle included, padding pixels above the
                    // target's top.
                    val y = bounds.first.y - placeable.height - padding.toPx()
                    // Reports the bubble's own size to the parent but places it at the computed
                    // position, so a target near an edge can push the bubble partly off screen.
                    layout(placeable.width, placeable.height) { placeable.place(x.toInt(), y.toInt()) }
                }
        }
        SpotLightMessageGravity.Bottom -> {
            Modifier
                .width(300.dp)
                .offset {
                    val x = bounds.first.x + bounds.second.width / 2 - density.run { 300.dp.toPx() }.toInt() / 2
                    // Below the target no measured height is needed: the bubble starts padding
                    // pixels under the target's bottom edge and is centred horizontally the same
                    // way as in the Top case.
                    val y = bounds.first.y + bounds.second.height + density.run { padding.toPx() }
                    IntOffset(x.toInt(), y.toInt())
                }
        }
    }
    // Logs the vertical placement inputs at error level through the Sentry logcat adapter on each
    // composition of the visible overlay.
    SentryLogcatAdapter.e(SpotLightMessageGravity::class.java.name, "y :${bounds.first.y},height :${bounds.second.height},padding $padding")



    val overlayColor = LocalCustomColors.current.black50
    // Colours set on the state take priority; otherwise the bubble falls back to the Material
    // surface container and on-surface colours.
    val hintBackgroundColor = state.hintBgColor ?: MaterialTheme.colorScheme.surfaceContainer
    val hintLabelColor = state.textColor ?: MaterialTheme.colorScheme.onSurface

    // The outer box fills the screen, so a tap anywhere, including inside the cutout, reaches
    // state.onClicked.
    Box(
        modifier = Modifier.fillMaxSize().clickable(enabled = state.isVisible) { state.onClicked()  }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .pointerInput(Unit) {
                    // Keep awaiting pointer events while the overlay is shown
                    awaitPointerEventScope {
                        // Reads events without consuming them, and only stops when the pointer
                        // input scope is cancelled as the overlay leaves composition.
                        while (true) {
                            awaitPointerEvent()
                        }
                    }
                }
                .drawWithContent {
                    drawContent()

                    // Covers this box's whole drawing area; subtracting the target shape from it
                    // leaves a dim frame with a hole.
                    val full = Path().apply {
                        addRect(Rect(Offset.Zero, size))
                    }

                    val cutout = Path().apply {
                        state.targetType?.run {
                            when (this) {
                                is ComposeSpotlightTarget.Rectangle -> {
                                    addRect(Rect(bounds.first, bounds.second))
                                }
                                is ComposeSpotlightTarget.Rounded -> {
                                    val rect = Rect(bounds.first, bounds.second)
                                    // Corner radii are dp values held on the target; they are
                                    // converted to pixels and applied as circular corners, with
                                    // the same x and y radius.
                                    addRoundRect(
                                        RoundRect(
                                            rect = rect,
                                            topLeft = CornerRadius(with(density) { topLeft.toPx() }),
                                            topRight = CornerRadius(with(density) { topRight.toPx() }),
                                            bottomRight = CornerRadius(with(density) { bottomRight.toPx() }),
                                            bottomLeft = CornerRadius(with(density) { bottomLeft.toPx() })
                                        )
                                    )
                                }
                                is ComposeSpotlightTarget.Circle -> {
                                    // The circle is centred on the target but sized only by its
                                    // own radius. For example, bounds at (100, 200) of size 80 by
                                    // 40 with a 24dp radius at density 2 give a centre of (140,
                                    // 220) and an oval from (92, 172) to (188, 268).
                                    val radiusPx = density.run { radius.toPx() }
                                    val center = Offset(
                                        bounds.first.x + bounds.second.width / 2f,
                                        bounds.first.y + bounds.second.height / 2f
                                    )
                                    addOval(
                                        Rect(
                                            center - Offset(radiusPx, radiusPx),
                                            center + Offset(radiusPx, radiusPx)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Difference keeps only the parts of the full rectangle outside the cutout; an
                    // empty cutout leaves the whole area dimmed.
                    val punch = Path().apply {
                        // Clip out the spotlight target
                        op(full, cutout, PathOperation.Difference)
                    }

                    // Draw dimmed area everywhere *except* spotlight target
                    drawPath(punch, overlayColor)
                }
        )

        Column(
            modifier = messageModifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Label + description (if needed)
            if (state.messageGravity == SpotLightMessageGravity.Bottom) {
                // With the bubble below the target, the pointer comes first so it sits between the
                // target and the bubble.
                TrianglePointer(gravity = SpotLightMessageGravity.Bottom, color = hintBackgroundColor)
            }
            Column(
                modifier = Modifier
                    .background(hintBackgroundColor, shape = RoundedCornerShape(8.dp))
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title and message each show only when non-empty; if both are empty, the bubble
                // is just its padded background.
                if (state.title.isNotEmpty())
                    Text(
                        text = state.title,
                        color = hintLabelColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                if (state.message.isNotEmpty())
                    Text(
                        text = state.message,
                        color = hintLabelColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
            }
            if (state.messageGravity == SpotLightMessageGravity.Top) {
                // Above the target, the pointer follows the bubble so it sits between the bubble
                // and the target.
                TrianglePointer(gravity = SpotLightMessageGravity.Top, color = hintBackgroundColor)
            }
        }
    }
}
@Composable
fun TrianglePointer(
    gravity: SpotLightMessageGravity,
    color: Color = Color(0xCC000000)
) {
    // The triangle is drawn with its tip at the top centre, so Bottom leaves it pointing up and
    // Top turns it 180 degrees to point down.
    val rotation = when (gravity) {
        SpotLightMessageGravity.Top -> 180f
        SpotLightMessageGravity.Bottom -> 0f
    }

    Canvas(
        modifier = Modifier
            .width(20.dp)
            .height(10.dp)
            .rotate(rotation)
    ) {
        val path = Path().apply {
            moveTo(size.width / 2, 0f)
            lineTo(0f, size.height)
            lineTo(size.width, size.height)
            close()
        }
        drawPath(path, color)
    }
}

@Composable
fun SpotlightTarget(
    spotlightTarget: ComposeSpotlightTarget,
    content: @Composable BoxScope.() -> Unit
) {
    // Each time the content is positioned, its latest coordinates overwrite the target's, so the
    // overlay uses wherever the content was last placed.
    Box(
        modifier = Modifier.onGloballyPositioned { coords ->
            spotlightTarget.coordinates = coords
        }
    ) {
        content()
    }
}
