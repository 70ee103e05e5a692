/*
 * Draws a chunky three-dimensional button that shows one of three faces depending on a
 * PressableButtonState: a clickable raised face that sinks when touched, a flat grey face with no
 * click handling, or a grey face with a looping Lottie dots animation. PressableButton resolves
 * the colour entry through buttonColors and cross-fades between the faces with AnimatedContent.
 * The raised face keeps its own press state, set by a pointer loop, and turns that state into an
 * animated vertical offset. PressableButtonShimmer matches the flat faces' outer shape for
 * placeholders, and the previews render every colour entry in each state.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.clickableSound

private val buttonHeight = 48.dp // Total height
private val buttonInnerPadding = 6.dp // Inner padding
private val buttonRadius = 21.dp // Total (outer) radius
private val buttonInnerRadius = 24.dp // Inner radius

@Composable
fun PressableButton(
    modifier: Modifier = Modifier,
    color: PressableButtonColor,
    state: PressableButtonState = PressableButtonState.Enabled,
    text: String,
    icon: Painter? = null,
    @RawRes buttonEffectRaw: Int = R.raw.pop_forward,
    onClick: () -> Unit = {}
) {
    // Colours are resolved once per composition, outside the animated content, so during a
    // cross-fade the outgoing and incoming faces read the same palette.
    val colors = color.buttonColors()
    // On a state change the old face fades out over 90 ms and the new one waits 90 ms before
    // fading in over 220 ms, so the two faces barely overlap on screen.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(220, delayMillis = 90)
            ) togetherWith fadeOut(animationSpec = tween(90))
        },
        label = ""
    ) { targetState ->
        when (targetState) {
            // Only the enabled face receives onClick and the sound resource, so clicks have no
            // effect while the button is disabled or loading.
            PressableButtonState.Enabled -> PressableButtonLayout(
                colors = colors,
                text = text,
                icon = icon,
                buttonEffectRaw = buttonEffectRaw,
                onClick = onClick
            )
            // The disabled face ignores the colour entry and always uses fixed theme greys, so
            // every PressableButtonColor looks the same here.
            PressableButtonState.Disabled -> DisabledPressableButton(
                text = text,
                icon = icon
            )
            // Text, icon, colour and onClick are all dropped in this state, and the dots animation
            // fills the whole face.
            PressableButtonState.Loading -> LoadingPressableButton()
        }
    }
}

/**
 * Shimmer placeholder for button.
 */
@Composable
fun PressableButtonShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    // Uses the same 48 dp height, full width and outer corner radius as the disabled and loading
    // faces, so swapping the shimmer for a real button does not shift the layout.
    Box(
        modifier = modifier
            .height(buttonHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(buttonRadius))
                .shimmerEffect(
                    color = baseColor,
                    effectColor = highlightColor
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "",
                    style = MaterialTheme.typography.headlineSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
    }
}

/**
 * Flat, non-interactive version of the button: it has no click modifier and no press offset, and
 * its face covers the full 48 dp height instead of the shortened raised layout.
 */
@Composable
private fun DisabledPressableButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null
) {
    Box(
        modifier = modifier
            .height(buttonHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(buttonRadius))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null icon the Row holds only the text, and the 8 dp spacedBy gap is
                // inserted only between children, so no stray gap appears.
                if (icon != null) {
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }

                Text(
                    text = text,
                    style = MaterialTheme.typography.headlineSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
    }
}

/**
 * While the button is loading, an endlessly looping dots animation is shown.
 */
@Composable
private fun LoadingPressableButton(
    modifier: Modifier = Modifier,
) {
    // Shares the disabled face's box, clip and background, so moving between these two states
    // changes only the content and not the button's outline.
    Box(
        modifier = modifier
            .height(buttonHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(buttonRadius))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The composition state holds null until the raw file has been parsed, and
            // LottieAnimation draws nothing until then, so the grey face can briefly appear empty.
            LottieAnimation(
                composition = rememberLottieComposition(
                    spec = LottieCompositionSpec
                        .RawRes(R.raw.dots)
                ).value,
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth(),
                iterations = Int.MAX_VALUE
            )
        }
    }
}

/**
 * Raised, clickable face. Its press state lives in a remembered ButtonState, which is driven by
 * raw pointer events and turned into two animated values. Clicks and their sound are handled
 * separately by clickableSound, so the visual press and the click callback do not depend on each
 * other.
 */
@Composable
private fun PressableButtonLayout(
    modifier: Modifier = Modifier,
    colors: PressableButtonColors,
    text: String,
    icon: Painter? = null,
    @RawRes buttonEffectRaw: Int,
    onClick: () -> Unit = {}
) {
    // Local to this composable, so it resets to Idle whenever the enabled face leaves composition,
    // for example after a switch to Disabled and back.
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }
    val density = LocalDensity.current

    // The offset is in pixels because graphicsLayer takes pixels. With the 6 dp inner padding, an
    // idle face sits at -6 dp converted through the current density, and a pressed face at 0.
    val buttonTranslation by animateFloatAsState(
        targetValue = if (buttonState == ButtonState.Pressed) 0f else -with(density) { buttonInnerPadding.toPx() },
        label = ""
    )
    // Animates the top padding of the shadow box alongside the translation. That box has no
    // children and its background is applied before the padding, so this value does not change
    // what is drawn.
    val paddingTop by animateDpAsState(
        targetValue = if (buttonState == ButtonState.Pressed) buttonInnerPadding else 0.dp,
        label = ""
    )

    // Total button layout
    Box(
        modifier = modifier
            .height(buttonHeight)
            .fillMaxWidth()
            .padding(top = buttonInnerPadding),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Button shadow
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.bgColor, RoundedCornerShape(buttonRadius))
                .padding(top = paddingTop)
        )

        // Button body
        val shape = RoundedCornerShape(buttonInnerRadius)
        // Remembered so the same interaction source survives recomposition. With indication null
        // no ripple is drawn, and the translation is the only press feedback.
        val source = remember { MutableInteractionSource() }
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Example: the outer box is 48 dp with a 6 dp top padding, so the shadow and
                    // the face each fill the region from 6 to 48 dp. When idle, the face is drawn
                    // at 0 to 42 dp, which leaves the bottom 6 dp of the shadow visible as the
                    // raised edge. When pressed, it sits at 6 to 48 dp and covers the shadow.
                    // Translation applies at draw time, so layout is never remeasured during the
                    // animation.
                    translationY = buttonTranslation
                }
                .clickableSound(
                    interactionSource = source,
                    indication = null,
                    effectSound = buttonEffectRaw,
                    onClick = onClick
                )
                .pointerInput(buttonState) {
                    // Tracks whether a pointer is down to drive the press animation
                    awaitPointerEventScope {
                        // The loop never returns on its own and ends only when the pointerInput
                        // coroutine is cancelled, which happens when its key, buttonState, changes
                        // or when the face leaves composition.
                        while (true) {
                            // The changes are only read, never consumed, so the event is still
                            // passed on to the other pointer handlers on this Surface.
                            val event = awaitPointerEvent()
                            // Any pointer still down counts as pressed, so with two fingers the
                            // face stays down until the last one lifts. A release or cancel event
                            // sets it back to Idle.
                            buttonState = if (event.changes.any { it.pressed }) {
                                ButtonState.Pressed
                            } else {
                                ButtonState.Idle
                            }
                        }
                    }
                },
            shape = shape,
        ) {
            // The face itself is filled with shadowColor, while bgColor paints the edge box
            // underneath. A new colour entry therefore needs both values to produce the raised
            // look.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.shadowColor)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (icon != null) {
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }

                // Kept to a single line with an ellipsis, so a long label is cut off instead of
                // growing the fixed 48 dp height.
                Text(
                    text = text,
                    style = MaterialTheme.typography.headlineSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    color = colors.fgColor,
                )
            }
        }
    }
}

/**
 * Each preview places one button per colour entry in a FlowRow. Because every button has weight 1,
 * the buttons in a row share its width equally.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview("Огқиш", locale = "tg")
@Composable
fun PressableButtonTextPreview() {
    AlifBeeKidsTheme {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PressableButtonColor.entries.forEach {
                PressableButton(
                    modifier = Modifier.weight(1f),
                    text = "Огоҳи",
                    color = it,
                    state = PressableButtonState.Enabled
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview("Тугма + Aif", locale = "tg")
@Composable
fun PressableButtonTextImagePreview() {
    AlifBeeKidsTheme {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Uses the entry's name as the label, so each button shows which colour it was built
            // from.
            PressableButtonColor.entries.forEach {
                PressableButton(
                    modifier = Modifier.weight(1f),
                    text = it.name,
                    color = it,
                    icon = painterResource(R.drawable.ic_alter),
                    state = PressableButtonState.Enabled
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview("Огқиш, Ғайр-фаъол", locale = "tg")
@Composable
fun DisabledPressableButtonTextPreview() {
    AlifBeeKidsTheme {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PressableButtonColor.entries.forEach {
                // Every colour entry is passed here, but the disabled face ignores colour, so all
                // buttons in this preview render identically.
                PressableButton(
                    modifier = Modifier.weight(1f),
                    text = "Огоҳи",
                    color = it,
                    state = PressableButtonState.Disabled
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview("Тугма + Aif, Ғайр-фаъол", locale = "tg")
@Composable
fun DisabledPressableButtonTextImagePreview() {
    AlifBeeKidsTheme {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PressableButtonColor.entries.forEach {
                PressableButton(
                    modifier = Modifier.weight(1f),
                    text = it.name,
                    color = it,
                    icon = painterResource(R.drawable.ic_alter),
                    state = PressableButtonState.Disabled
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview("Тугма + Aif, Бор шавад...", locale = "tg")
@Composable
fun LoadingPressableButtonTextImagePreview() {
    AlifBeeKidsTheme {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PressableButtonColor.entries.forEach {
                // Text, icon and colour are supplied, but the loading face shows none of them.
                PressableButton(
                    modifier = Modifier.weight(1f),
                    text = it.name,
                    color = it,
                    icon = painterResource(R.drawable.ic_alter),
                    state = PressableButtonState.Loading
                )
            }
        }
    }
}

/**
 * Renders the shimmer with its default theme colours, from the surfaceContainerHigh and
 * surfaceContainerHighest roles.
 */
@Preview("Shimmer", locale = "tg")
@Composable
fun PressableButtonShimmerPreview() {
    AlifBeeKidsTheme {
        PressableButtonShimmer()
    }
}

/**
 * Represents the colors used for pressable button.
 *
 * @property fgColor Text and Icon color
 */
@Immutable
data class PressableButtonColors(
    val bgColor: Color,
    val shadowColor: Color,
    val fgColor: Color
)

/**
 * Must be composable because it reads LocalCustomColors and MaterialTheme, both of which are
 * composition locals. The when is an exhaustive expression, so adding a new PressableButtonColor
 * entry will not compile until a branch is added here.
 */
@Composable
fun PressableButtonColor.buttonColors(): PressableButtonColors {
    val customColor = LocalCustomColors.current
    return when (this) {
        // Green, Red and Blue all use plain white text regardless of the theme, while the other
        // entries take their text colour from the MaterialTheme scheme.
        PressableButtonColor.Green -> PressableButtonColors(
            bgColor = customColor.buttonGreen,
            shadowColor = customColor.buttonGreenShadow,
            fgColor = Color.White
        )
        PressableButtonColor.Red -> PressableButtonColors(
            bgColor = customColor.buttonRed,
            shadowColor = customColor.buttonRedShadow,
            fgColor = Color.White
        )
        PressableButtonColor.Blue -> PressableButtonColors(
            bgColor = customColor.buttonBlue,
            shadowColor = customColor.buttonBlueShadow,
            fgColor = Color.White
        )
        PressableButtonColor.Yellow -> PressableButtonColors(
            bgColor = customColor.buttonYellow,
            shadowColor = customColor.buttonYellowShadow,
            fgColor = MaterialTheme.colorScheme.onTertiary
        )
        // White is the only entry built entirely from MaterialTheme roles, so it follows the
        // theme's colour scheme, while the other entries take their background and face from
        // LocalCustomColors.
        PressableButtonColor.White -> PressableButtonColors(
            bgColor = MaterialTheme.colorScheme.surfaceDim,
            shadowColor = MaterialTheme.colorScheme.secondaryContainer,
            fgColor = MaterialTheme.colorScheme.onTertiaryContainer,
        )
        PressableButtonColor.Blond -> PressableButtonColors(
            bgColor = customColor.buttonBlond,
            shadowColor = customColor.buttonBlondShadow,
            fgColor = MaterialTheme.colorScheme.onTertiaryContainer
        )
    }
}
