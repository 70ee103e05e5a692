/*
 * Renders one tappable category tile: a rounded thumbnail with the category title in a pill over
 * its bottom edge, shrinking while a finger is held on it. A remembered ButtonState is flipped by
 * the pointerInput handler on press and on release or cancel. animateFloatAsState turns that state
 * into the scale that graphicsLayer applies. The click callback runs separately through clickable,
 * so the press animation and the click don't depend on each other. Two previews render a Free and
 * a Path category.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.ui.common.ButtonState
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.theme.categoryCardWidth
import com.selmenia.alifbeekids.ui.theme.categoryCardWidth600

@Composable
fun CategoryCard(
    type: ScreenSizeType,
    category: Category,
    onCategoryClick: (Category) -> Unit
) {
    // The gesture handler writes this state and the scale animation reads it.
    var cardState by remember { mutableStateOf(ButtonState.Idle) }
    // The target is 0.90 while pressed and 1 otherwise, so a 200dp-wide card draws at 180dp while
    // held.
    val scale by animateFloatAsState(
        targetValue = if (cardState == ButtonState.Pressed) 0.90f else 1f,
        label = ""
    )
    val dynColors = LocalCustomColors.current
    // Keyed on dynColors, so the painter is rebuilt only when the custom color set changes; it
    // serves for both loading and error.
    val placeholder = remember(dynColors) {
        ColorPainter(dynColors.persianIndigo70)
    }
    // With indication = null below, no ripple is drawn, and the scale change is the only press
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Path categories centre the title at the bottom; every other mode places it at bottom-start.
    val verticalAlignment = when (category.mode) {
        CategoryTypeEnum.Path -> Alignment.BottomCenter
        else -> Alignment.BottomStart
    }

    // Scaling in graphicsLayer happens at draw time, so the card's layout size stays fixed and
    // neighbouring cards don't move.
    Box(
        modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onCategoryClick(category) }
            )
            // Toggles the pressed state on down/up; restarts whenever the state changes
            .pointerInput(cardState) {
                // Each run handles one step only; because pointerInput is keyed on cardState,
                // setting the state cancels this block and restarts it waiting for the opposite
                // event.
                awaitPointerEventScope {
                    if (cardState != ButtonState.Pressed) {
                        // Passing false means a down is accepted even if another modifier already
                        // consumed it.
                        awaitFirstDown(false)
                        cardState = ButtonState.Pressed
                    } else {
                        // Returns on release or on cancellation, for example when the pointer
                        // leaves the bounds; either way the card goes back to Idle.
                        waitForUpOrCancellation()
                        cardState = ButtonState.Idle
                    }
                }
            }
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = verticalAlignment
    ) {
        // The width depends on screen size and the height follows from the 1.375 ratio, so a
        // 220dp-wide image is 160dp tall.
        AsyncImage(
            model = category.thumbnail,
            contentDescription = "",
            modifier = Modifier
                .width(
                    if (type == ScreenSizeType.Large)
                        categoryCardWidth600
                    else
                        categoryCardWidth
                )
                .aspectRatio(1.375f),
            placeholder = placeholder,
            error = placeholder
        )

        // The 16dp start inset applies only to Free mode; other modes start flush. Padding before
        // the background offsets the pill from the card edges, and padding after it spaces the
        // text inside the pill.
        Text(
            modifier = Modifier
                .padding(
                    start = if (category.mode == CategoryTypeEnum.Free) 16.dp else 0.dp,
                    bottom = 17.dp
                )
                .background(
                    color = dynColors.dusk60,
                    shape = CircleShape
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            text = category.title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.surface,
            maxLines = 1
        )
    }
}

@ThemedPreviewLightLandscape
@Composable
fun CategoriesTypePreview() {
    // Previews a Free category, whose title sits bottom-start with a 16dp inset.
    AlifBeeKidsTheme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            CategoryCard(
                type = ScreenSizeType.Normal,
                category = Category(
                    id = 0L, order = 0, slug = "", sound = "", hasMusic = false,
                    backgroundColor1 = "", backgroundColor2 = "", group = 1, active = true, row = 0L,
                    mode = CategoryTypeEnum.Free,
                    title = "موزیک",
                    thumbnail = "https://picsum.photos/400/400"
                )
            ) {}
        }
    }
}

@ThemedPreviewLightLandscape
@Composable
fun CategoriesTypePathPreview() {
    // Previews a Path category, whose title is centred along the bottom edge.
    AlifBeeKidsTheme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            CategoryCard(
                type = ScreenSizeType.Normal,
                category = Category(
                    id = 0L, order = 0, slug = "", sound = "", hasMusic = false,
                    backgroundColor1 = "", backgroundColor2 = "", group = 1, active = true, row = 0L,
                    mode = CategoryTypeEnum.Path,
                    title = "تصورات اسلامی",
                    thumbnail = "https://picsum.photos/400/400"
                ),
            ) {}
        }
    }
}
