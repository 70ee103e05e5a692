/*
 * A selectable card that shows a one-line title above an image. When its selected flag changes, it
 * animates its background color and crossfades to a different image. The caller owns selection: a
 * click only calls onSelect and marks the card as clicked, and the parent must flip selected for
 * the LaunchedEffect to run. After a click-driven change finishes animating, onAnimEnd is called.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

@Composable
fun SelectableAnimatedCard(
    modifier: Modifier = Modifier,
    title: String,
    painter: Painter,
    onSelectPainter: Painter = painter,
    selected: Boolean,
    onSelect: () -> Unit,
    onAnimEnd: () -> Unit = {}
) {
    val materialColors = MaterialTheme.colorScheme
    // The color lives in an Animatable remembered once. Its starting value comes from selected at
    // first composition, and after that it changes only through the effect below.
    val color = remember {
        Animatable(if (selected) materialColors.tertiary else materialColors.tertiaryContainer)
    }

    // Starting from the current selected state means the effect's first run changes nothing
    // visible: it sets the same painter and animates toward the color already held.
    var innerPainter by remember { mutableStateOf(if (selected) onSelectPainter else painter) }

    // Set to true by this card's click handler, read and cleared by the effect, so onAnimEnd is
    // tied to a click on this card.
    var isClicked by remember { mutableStateOf(false) }
    // Keyed on selected, the effect restarts on each change and cancels any animation still
    // running. The painter is swapped before the color animation starts, so the crossfade and the
    // color change run together. animateTo suspends for the 300 ms tween, so the isClicked check
    // runs only once the color reaches its target.
    LaunchedEffect(selected) {
        if (selected.not()) {
            innerPainter = painter
            color.animateTo(materialColors.tertiaryContainer, animationSpec = tween(300))
        } else {
            innerPainter = onSelectPainter
            color.animateTo(materialColors.tertiary, animationSpec = tween(300))
        }
        // Notify only when the change was triggered by a click on this card
        if (isClicked) {
            // The flag is cleared before onAnimEnd runs, so a later change not caused by a click
            // does not report again.
            isClicked = false
            onAnimEnd.invoke()
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // The outer box paints the animated color as a rounded background. The click passes a null
    // indication, so the color change is the only visual press feedback.
    Box(
        modifier = modifier
            .background(
                color = color.value,
                shape = RoundedCornerShape(24.dp)
            )
            .clickableSound(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onSelect()
                    isClicked = true
                }
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The fade runs only when innerPainter changes. If onSelectPainter is left at its
                // default, both states hold the same painter and no fade occurs.
                Crossfade(
                    targetState = innerPainter,
                    animationSpec = tween(300),
                    label = ""
                ) { painter ->
                    val size = Modifier
                        .height(100.dp)
                    Image(
                        painter = painter,
                        contentDescription = "gender",
                        contentScale = ContentScale.Fit,
                        modifier = size
                    )
                }
            }
        }
        // Fades in and out with selected over the same 300 ms as the color, anchored to the
        // bottom-end corner of the outer box.
        AnimatedVisibility(
            modifier = Modifier.align(
                Alignment.BottomEnd
            ),
            visible = selected,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SelectableAnimatedCardPreview() {
    // Destructured into a value and its setter. onSelect only ever sets true, so the preview card
    // can be selected but never deselected.
    val (withMusic, selectWithMusic) = remember {
        mutableStateOf(false)
    }
    AlifBeeKidsTheme {
        SelectableAnimatedCard(
            title = stringResource(id = R.string.with_music),
            painter = painterResource(id = R.drawable.ic_gender_female),
            onSelectPainter = painterResource(R.drawable.child_age_01_f),
            selected = withMusic,
            onSelect = {
                selectWithMusic(true)
            }
        )
    }
}
