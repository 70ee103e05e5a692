/*
 * Draws the pill-shaped card that shows the currently selected child on the children progress
 * screen, plus a shimmer placeholder of the same height for loading. The card picks an avatar from
 * the child's gender, then lays out the name and a dropdown arrow in a row, and hands taps to the
 * caller's onClick. Both composables have light and dark previews wrapped in the app theme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.progressChildCardHeight
import com.selmenia.alifbeekids.ui.utils.clickableSound

@Composable
fun SelectedProgressChildCard(
    modifier: Modifier = Modifier,
    child: ChildResponse,
    onClick: () -> Unit = {},
) {
    // Clip comes before background so the fill takes the rounded shape. A corner radius equal to
    // the full height is clamped to half of it, which gives round ends. Padding comes last, so the
    // background and the click area still cover the whole box.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(RoundedCornerShape(progressChildCardHeight))
            .background(LocalCustomColors.current.primaryFixed)
            .clickableSound(onClick = onClick)
            .height(progressChildCardHeight)
            .padding(start = 4.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any gender other than Male shows the female avatar. A null description marks the
            // image as decorative for accessibility.
            Image(
                painterResource(if (child.gender == GenderEnum.Male) R.drawable.ic_male_child else R.drawable.ic_female_child),
                null,
                modifier = Modifier.size(48.dp),
            )

            Text(
                text = child.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall,
            )

            Icon(
                painterResource(R.drawable.ic_dropdown_arrow),
                null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Composable
fun SelectedProgressChildCardShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    // The box has no content, so callers must give it a width through the modifier.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(80.dp))
            .shimmerEffect(baseColor, highlightColor)
            .height(progressChildCardHeight)
            .padding(horizontal = 4.dp, vertical = 4.dp)
    )
}

@PreviewLightDark
@Composable
fun SelectedProgressChildCardPreview() {
    AlifBeeKidsTheme {
        SelectedProgressChildCard(
            child = (1..6).map {
                ChildResponse(
                    childId = it.toLong(),
                    name = "Sample Child",
                    gender = GenderEnum.Male,
                    birthDate = Pair(2019, 1),
                    totalElapsedTime = 0,
                    timeLimit = 0,
                    dailyElapsedTime = 0
                )
            }[0]
        )
    }
}

@PreviewLightDark
@Composable
fun SelectedProgressChildCardShimmerPreview() {
    AlifBeeKidsTheme {
        SelectedProgressChildCardShimmer()
    }
}
