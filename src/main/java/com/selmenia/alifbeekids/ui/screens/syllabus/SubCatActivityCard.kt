/*
 * Draws one tappable activity tile for a subcategory screen: a cropped remote icon whose width
 * depends on the screen size and whose height follows from a fixed aspect ratio. Depending on
 * progress and activity state, the icon gets a check mark, a lock veil or a download badge.
 * Progress gating compares the tile's index with maxUnlocked, and IS_NORMAL_SUB turns gating off.
 * Taps on gated tiles are dropped rather than passed to onActivityClick.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.activityCardWidth
import com.selmenia.alifbeekids.ui.theme.activityCardWidth600
import com.selmenia.alifbeekids.ui.utils.clickableSound

// maxUnlocked value meaning the subcategory is not path-locked
private const val IS_NORMAL_SUB = -1
/**
 * index is the tile's position in the list and maxUnlocked is the highest reachable position. With
 * maxUnlocked 2, tiles 0 and 1 show a check in Path categories, tile 2 is tappable without a
 * check, and tile 3 gets the lock veil.
 */
@Composable
fun SubCatActivityCard(
    modifier: Modifier = Modifier,
    screenType: ScreenSizeType,
    act: SubCatAct,
    index : Int,
    maxUnlocked : Int,
    cte: CategoryTypeEnum = CategoryTypeEnum.Free,
    onActivityClick: (SubCatAct) -> Unit,
) {
    val palette = LocalCustomColors.current
    // Keyed on the palette, so the flat color painter is rebuilt only when the theme colors
    // change; it serves as both the loading placeholder and the error image.
    val painter = remember(palette) { ColorPainter(palette.persianIndigo70) }
    // BottomEnd alignment puts the download badge at the lower right corner, and the inner box's
    // end and bottom padding lets the badge overlap the card's edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd
    ){
        // The height is width divided by 1.4507042, so tiles keep one shape at both card widths.
        Box(
            modifier = Modifier
                .padding(end = 4.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(20.dp))
                .width(
                    if (screenType == ScreenSizeType.Large)
                        activityCardWidth600 else activityCardWidth
                )
                .aspectRatio(ratio = 1.4507042f)
                .clickableSound {
                    // Only position is checked here, not act.unlocked, so a tile veiled because
                    // act.unlocked is false still reaches onActivityClick when its index is in
                    // range.
                    if (maxUnlocked == IS_NORMAL_SUB || index <= maxUnlocked){
                        onActivityClick(act)
                    }

                },
            contentAlignment = Alignment.TopEnd
        ) {
            // Uses the same width and ratio as its container, and Crop fills the rounded frame
            // without letterboxing.
            AsyncImage(
                model = act.iconUrl,
                contentDescription = "",
                modifier = Modifier
                    .width(
                        if (screenType == ScreenSizeType.Large)
                            activityCardWidth600 else activityCardWidth
                    )
                    .aspectRatio(ratio = 1.4507042f),
                error = painter,
                placeholder = painter,
                contentScale = ContentScale.Crop
            )
            // Marks completed tiles, meaning an index strictly below maxUnlocked, but only in Path
            // categories; with maxUnlocked -1 every Path tile gets the check.
            if (cte == CategoryTypeEnum.Path && (index < maxUnlocked || maxUnlocked == -1 )) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    "", modifier = Modifier.padding(4.dp),
                    tint = LocalCustomColors.current.buttonGreen,
                )
            }
            // The veil appears if the activity itself is locked or if its index lies beyond
            // maxUnlocked; fillMaxSize covers the whole image, check mark included.
            if (!act.unlocked || (maxUnlocked != -1 && index > maxUnlocked)){
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(palette.persianIndigo70),
                    contentAlignment = Alignment.Center
                ) {
                    // A 40dp tertiary circle centred on the veil holds the 24dp lock icon.
                    Box(modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = MaterialTheme.colorScheme.tertiary,
                            shape = CircleShape,
                        ), contentAlignment = Alignment.Center){
                        Icon(
                            painter = painterResource(R.drawable.ic_lock),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onTertiary
                        )

                    }
                }
            }

        }
        // The download badge applies only to game activities.
        if (act.type == ActivityType.Game){
            // Shown when no earlier version is stored or the stored one is older; the null test
            // short-circuits, so the !! runs only on a non-null value.
            if (act.oldVersion == null || act.oldVersion!! < act.version){
                // Uses the same reachability test as the tap handler plus act.unlocked, so the
                // badge never sits on a veiled tile.
                if ((maxUnlocked == IS_NORMAL_SUB || index <= maxUnlocked) && act.unlocked)
                {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(
                                palette.dusk60,
                                CircleShape
                            ), contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_download),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.surface
                        )

                    }
                }
            }

        }

    }
}

/**
 * The preview only sets up the light theme and renders no card.
 */
@PreviewScreenSizes
@Composable
private fun SubCatActivityCardPreview(modifier: Modifier = Modifier) {
    AlifBeeKidsTheme(darkTheme = false) {

    }
}
