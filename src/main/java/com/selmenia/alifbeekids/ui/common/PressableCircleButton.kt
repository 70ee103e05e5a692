/*
 * Draws a round button whose colored face sits raised above a circular base and sinks onto it
 * while pressed, playing a sound when clicked. A pointer handler flips a remembered Idle/Pressed
 * state on touch down and on release or cancel. That state picks a target vertical offset, which
 * is animated and applied to the face through graphicsLayer. The size parameter sets both the
 * outer width and the icon size, and the colors come from PressableButtonColor.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

private val buttonCircleWidth = 32.dp
private val buttonCircleWidthLarge = 40.dp
/**
 * The raised height of the face: the outer box is this much taller than it is wide, and the idle
 * face is lifted by this amount.
 */
private val buttonCircleInnerPadding = 3.dp

@Composable
fun PressableCircleButton(
    modifier: Modifier = Modifier,
    buttonColor: PressableButtonColor,
    imagePainter: Painter,
    size: CircleButtonSize = CircleButtonSize.Normal,
    onClick: () -> Unit = {},
) {
    // Shared by the pointer handler, which writes it, and the offset calculation below, which
    // reads it.
    val buttonState = remember { mutableStateOf(ButtonState.Idle) }

    val density = LocalDensity.current
    // When idle, the target is minus the padding in pixels, so the face rises 3dp (-6f at density
    // 2). When pressed, the target is 0f, so the face rests flush on the base.
    val translationY = if (buttonState.value == ButtonState.Pressed) 0f else -with(density) { buttonCircleInnerPadding.toPx() }
    val animatedTranslationY by animateFloatAsState(targetValue = translationY, label = "")

    val buttonColors = buttonColor.buttonColors()
    val buttonWidth = buttonWidth(size)

    // The height is width plus padding, and the top padding removes that extra again. This leaves
    // a square content area of buttonWidth, with a strip above it that the lifted face draws into.
    Box(modifier = modifier
        .width(buttonWidth)
        .height(buttonWidth + buttonCircleInnerPadding)
        .padding(top = buttonCircleInnerPadding), contentAlignment = Alignment.BottomCenter) {
        // The base circle in bgColor. It shows below the face as a rim while the face is lifted.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = buttonColors.bgColor, shape = CircleShape
                )
        )

        val interactionSource = remember { MutableInteractionSource() }
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    this.translationY = animatedTranslationY
                }
                .clickableSound(
                    interactionSource = interactionSource,
                    // no indication
                    null,
                    onClick = onClick,
                    effectSound = R.raw.pop_backward,
                )
                .pointerInput(buttonState.value) {
                    awaitPointerEventScope {
                        if (buttonState.value != ButtonState.Pressed) {
                            // requireUnconsumed = false lets the press register even if another
                            // handler has already consumed the down event.
                            awaitFirstDown(requireUnconsumed = false)
                            buttonState.value = ButtonState.Pressed
                        } else {
                            waitForUpOrCancellation()
                            buttonState.value = ButtonState.Idle
                        }
                    }
                },
            shape = CircleShape,
        ) {
            Box(
                modifier = Modifier
                    .background(color = buttonColors.shadowColor)
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = imagePainter, 
                    contentDescription = null, 
                    modifier = Modifier.size(
                        when (size == CircleButtonSize.Large) {
                            false -> 16.dp
                            true -> 24.dp
                        }
                    )
                )
            }
        }
    }
}

/**
 * Medium shares Normal's 32dp width, and only Large widens to 40dp.
 */
@Composable
private fun buttonWidth(size: CircleButtonSize) = when (size) {
    CircleButtonSize.Normal -> buttonCircleWidth
    CircleButtonSize.Large -> buttonCircleWidthLarge
    CircleButtonSize.Medium -> buttonCircleWidth
}

@Preview
@Composable
fun PressableCircleButtonPreview() {
    AlifBeeKidsTheme {
        // The trailing empty lambda is passed as onClick.
        PressableCircleButton(
            buttonColor = PressableButtonColor.Blue,
            imagePainter = painterResource(id = R.drawable.ic_path),
        ) { }


    }
}


@Preview
@Composable
fun PressableCircleButtonLargePreview() {
    AlifBeeKidsTheme {
        // Shows the Large variant in white, so it can be compared with the Normal blue preview
        // above.
        PressableCircleButton(
            buttonColor = PressableButtonColor.White,
            imagePainter = painterResource(id = R.drawable.ic_path),
            size = CircleButtonSize.Large,
        ) { }
    }
}
