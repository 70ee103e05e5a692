/*
 * Shows the selected child as a small card that, when expansion is allowed and the card is tapped,
 * turns into a full child-picker dialog over a dimmed backdrop. One remembered state value drives
 * a single transition: the colour, corner radii and padding animate from it, and AnimatedContent
 * swaps the card for the dialog. Each dialog action and a tap on the backdrop set the state back
 * to Card before calling the matching callback, so the container collapses after any choice.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors

@Composable
internal fun ChildrenContent(
    modifier: Modifier = Modifier,
    selectedChild: ChildResponse,
    children: List<ChildResponse>,
    isExpandEnabled: Boolean,
    onChildClick: (childId: Long) -> Unit,
    onAddChildClick: () -> Unit,
    onParentAreaClick: () -> Unit,
) {
    // The state is local and remembered, so callers cannot open or close the container directly,
    // and it starts again as Card whenever this composable re-enters composition.
    var containerState by remember { mutableStateOf(ChildrenContainerState.Card) }
    // Driving every animated value and the content swap from one transition keeps them on a shared
    // timeline keyed on containerState.
    val transition = updateTransition(containerState, label = "children_content_transition")

    // The colour uses the transition's default spec, not the 500 ms tween used for the corners, so
    // the two may finish at different moments.
    val backgroundColor by transition.animateColor(label = "children_content_bg_color") { state ->
        when (state) {
            ChildrenContainerState.Card -> LocalCustomColors.current.dusk60
            ChildrenContainerState.FullContent -> LocalCustomColors.current.violetDark
        }
    }

    val endCornerRadius by transition.animateDp(
        transitionSpec = { tween(durationMillis = 500, easing = FastOutSlowInEasing) },
        label = "children_content_end_corner_radius",
    ) {
        when (it) {
            ChildrenContainerState.Card -> 22.dp
            ChildrenContainerState.FullContent -> 24.dp
        }
    }
    // The start corners drop to 0 dp in FullContent while the end corners go from 22 to 24 dp, and
    // the padding below also shrinks to 0, so the expanded panel meets the start and top edges
    // squarely.
    val startCornerRadius by transition.animateDp(
        transitionSpec = { tween(durationMillis = 500, easing = FastOutSlowInEasing) },
        label = "children_content_start_corner_radius",
    ) {
        when (it) {
            ChildrenContainerState.Card -> 22.dp
            ChildrenContainerState.FullContent -> 0.dp
        }
    }
    val padding by transition.animateDp(label = "children_content_padding") {
        when (it) {
            ChildrenContainerState.Card -> 16.dp
            ChildrenContainerState.FullContent -> 0.dp
        }
    }

    // Visibility follows targetState rather than currentState, so the backdrop starts fading in or
    // out as soon as the state changes instead of after the other animations end.
    AnimatedVisibility(
        visible = transition.targetState == ChildrenContainerState.FullContent,
        enter = fadeIn(),
        exit = fadeOut(),
        label = "children_content_bg",
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = null, indication = null) {
                    // Tapping the backdrop collapses the container; passing null for indication
                    // draws no ripple on the dimmed area.
                    containerState = ChildrenContainerState.Card
                }
                .background(LocalCustomColors.current.black35),
        )
    }

    // The caller's modifier goes on the animated container, not on the full-size backdrop above.
    transition.AnimatedContent(
        modifier = modifier
            .padding(start = padding, top = padding)
            .clip(
                RoundedCornerShape(
                    topStart = startCornerRadius,
                    topEnd = endCornerRadius,
                    bottomEnd = endCornerRadius,
                    bottomStart = startCornerRadius,
                ),
            )
            .drawBehind {
                // Drawing the colour behind the content inside the clip keeps the fill matched to
                // the rounded shape as the radii animate.
                drawRect(backgroundColor)
            },
        transitionSpec = {
            (
                fadeIn(
                    animationSpec = tween(220, delayMillis = 90),
                ) + scaleIn(
                    animationSpec = tween(220, delayMillis = 90),
                    initialScale = 0.92f,
                )
                ) togetherWith fadeOut(
                animationSpec = tween(90),
            ) using SizeTransform(clip = false) { initialSize, targetSize ->
                tween(durationMillis = 500, easing = FastOutSlowInEasing)
            }
        },
        contentAlignment = Alignment.Center,
    ) { targetState ->
        when (targetState) {
            // The card's click expands the container only when isExpandEnabled is true; otherwise
            // the tap does nothing.
            ChildrenContainerState.Card -> {
                ChildInfo(
                    modifier = Modifier.width(180.dp),
                    childInfo = selectedChild,
                    false,
                    onClick = {
                        if (isExpandEnabled) {
                            containerState = ChildrenContainerState.FullContent
                        }
                    },
                )
            }

            ChildrenContainerState.FullContent -> {
                // Each callback sets Card before calling the parent, so the collapse starts in the
                // same frame as the parent's handling of the choice.
                ChildrenDialog(
                    selectedChildId = selectedChild.childId,
                    children = children,
                    onChildClick = { id ->
                        containerState = ChildrenContainerState.Card
                        onChildClick(id)
                    },
                    onAddChildClick = {
                        containerState = ChildrenContainerState.Card
                        onAddChildClick()
                    },
                    onParentsClick = {
                        containerState = ChildrenContainerState.Card
                        onParentAreaClick()
                    },
                    onCancelClick = {
                        containerState = ChildrenContainerState.Card
                    },
                )
            }
        }
    }
}

@Preview
@Composable
fun ChildrenContentPreview() {
    // The preview renders only the theme with no content inside it.
    AlifBeeKidsTheme {
    }
}
