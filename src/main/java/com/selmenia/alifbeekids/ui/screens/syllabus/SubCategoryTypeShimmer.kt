/*
 * Draws a loading placeholder for a sub-category section while its real content is not yet
 * available. SubCategoryTypeShimmer lays out a column that, only for the Free category, starts
 * with a pill-shaped title bar and then always shows a scrolling row of five card placeholders.
 * Each card is drawn by ActShimmer, which receives the column's two shimmer colors and the screen
 * size type so every placeholder shares one look and a size chosen per screen type.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.activityCardWidth
import com.selmenia.alifbeekids.ui.theme.activityCardWidth600
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.displayCutoutContentPadding
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding

@Composable
fun SubCategoryTypeShimmer(
    modifier: Modifier = Modifier,
    screenType : ScreenSizeType,
    color: Color = LocalCustomColors.current.dusk60,
    effectColor: Color = LocalCustomColors.current.dusk60.copy(alpha = 0.8f),
    categoryType: CategoryTypeEnum,
) {

    // The caller's modifier applies only to this column; the title bar and row build their own
    // modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Free shows a title placeholder, so other category types start directly with the
        // card row.
        if (categoryType == CategoryTypeEnum.Free) {
            // The headline style, not the text, sets the bar's height; clipping before
            // shimmerEffect gives it round ends, and the vertical padding added after adds 8 dp to
            // its height inside the shimmer.
            Text(
                modifier = Modifier
                    .displayCutoutPadding(
                        paddingValues = PaddingValues(
                            start = 20.dp,
                            bottom = 16.dp
                        )
                    )
                    .width(150.dp)
                    .clip(CircleShape)
                    .shimmerEffect(color, effectColor)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.headlineSmall,
                text = "",
                color = MaterialTheme.colorScheme.surface,
            )
        }

        // The row fills the width, and the 16 dp inset is passed as content padding, so the first
        // and last cards are inset while cards can still scroll to the edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = displayCutoutContentPadding(
                PaddingValues(
                    horizontal = 16.dp
                )
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Placeholder row of five activity cards
            items(5) {
                // Colors are passed explicitly, so ActShimmer's own surface-container defaults are
                // not used from this call.
                ActShimmer(
                    screenType = screenType,
                    color = color,
                    effectColor = effectColor,
                )
            }
        }
    }
}

/**
 * Draws one rounded shimmering card whose width depends on the screen size type and whose height
 * follows from a fixed aspect ratio.
 */
@Composable
private fun ActShimmer(
    modifier: Modifier = Modifier,
    screenType: ScreenSizeType,
    color: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    effectColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Padding comes first so the gap stays outside the clip and shimmer; aspectRatio sets
        // height as width divided by 1.4507042, so a 145.07 dp wide card is 100 dp tall.
        Box(
            modifier = Modifier
                .padding(end = 4.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(20.dp))
                .width(if (screenType == ScreenSizeType.Large) activityCardWidth600 else activityCardWidth)
                .aspectRatio(1.4507042f)
                .shimmerEffect(
                    color = color,
                    effectColor = effectColor
                )
        )
    }
}
