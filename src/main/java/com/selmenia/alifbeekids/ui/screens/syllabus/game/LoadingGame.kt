/*
 * Composable screen shown while a game downloads and then loads, driven entirely by the caller's
 * parameters. It turns the byte counts in DownloadingGame into a whole percentage and picks a
 * full-screen background by orientation. It shows the game's icon with a gradient over it, then
 * crossfades from the percentage text to a loading text when isDownloaded becomes true. A top-left
 * close button and the system back gesture both report through onBackClicked, but only before the
 * download finishes, so the caller decides what leaving means.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.screens.syllabus.FloatingImageAnimated
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding

@Composable
fun LoadingGame(
    iconUrl: String,
    isDownloaded: Boolean,
    game: DownloadingGame? = null,
    isPortrait: Boolean = false,
    onBackClicked: () -> Unit
) {
    // The percentage is recomputed only when the game key changes, not on every recomposition.
    // Integer division truncates: 512 of 2048 bytes gives 51200 / 2048 = 25.
    val downloadedPercentage = remember(game) {
        val current = game?.currentBytes ?: 0L
        // With a null game, current is 0 and total is 1, so the screen shows 0% rather than
        // dividing by a missing total.
        val total = game?.totalBytes ?: 1L
        ((current * 100) / total).toInt()
    }

    // Back navigation is only honoured while the game is still loading
    BackHandler {
        // BackHandler is always enabled here, so after the download a back press is consumed and
        // nothing happens.
        if (!isDownloaded) onBackClicked()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales the drawable to cover the whole screen, trimming whichever dimension
        // overflows.
        Image(
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            painter = painterResource(if (isPortrait) R.drawable.ic_loading_portrait else R.drawable.ic_loading_landscape),
            contentDescription = null
        )

        // Anchored to the top-right corner with a 32dp top offset, drawn above the background
        // because it comes later in the Box.
        FloatingImageAnimated(modifier = Modifier.align(AbsoluteAlignment.TopRight).padding(top = 32.dp))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Clipping comes before the size limits, so the rounded corners follow the final card
            // bounds. Width is capped at 340dp and the fixed ratio sets the height, so at full
            // width the card is about 234dp tall.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .widthIn(max = 340.dp)
                    .aspectRatio(1.4507042f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Coil loads the icon asynchronously, using the same width cap and ratio as the
                // card so the two line up.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .widthIn(max = 340.dp)
                        .aspectRatio(1.4507042f),
                    contentScale = ContentScale.Crop
                )
                // Declared after the image, so the gradient paints on top of the icon and fills
                // the clipped card.
                GradientThumb(Modifier.fillMaxSize())
            }

            // A 300ms fade swaps the progress text for the loading text when isDownloaded flips.
            Crossfade(
                modifier = Modifier.fillMaxWidth(),
                targetState = isDownloaded,
                animationSpec = tween(300),
                label = "loading_game_text_anim"
            ) { downloaded ->
                if (!downloaded) {
                    // The "{number}" token in the resource string is replaced with the computed
                    // percentage. If the string lacks that token, it is shown as is.
                    Text(
                        text = stringResource(R.string.downloaded_percentage)
                            .replace("{number}", downloadedPercentage.toString()),
                        style = MaterialTheme.typography.headlineMedium,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        color = MaterialTheme.colorScheme.tertiary
                    )
                } else {
                    Text(
                        text = stringResource(R.string.loading_with_dots),
                        style = MaterialTheme.typography.headlineMedium,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        color = LocalCustomColors.current.primaryFixed
                    )
                }
            }
        }
        Crossfade(
            modifier = Modifier
                .displayCutoutPadding(PaddingValues(16.dp))
                .align(AbsoluteAlignment.TopLeft),
            targetState = isDownloaded,
            animationSpec = tween(300),
            label = "loading_game_close_anim"
        ) { downloaded ->
            if (downloaded) {
                // An empty Box is the downloaded state, so the close button fades out to nothing
                // instead of vanishing abruptly.
                Box(contentAlignment = Alignment.TopStart) {}
            } else {
                Box(contentAlignment = Alignment.Center) {
                    // The interaction source is remembered so it survives recomposition. Passing a
                    // null indication means the tap draws no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Image(
                        modifier = Modifier
                            .size(36.dp)
                            .clickableSound(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onBackClicked
                            ),
                        painter = painterResource(R.drawable.ic_red_cancel),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

/**
 * The gradient is transparent over the top 53% of the card, then blends through a partly
 * transparent colour at 81% to a more opaque one at the bottom edge.
 */
@Composable
private fun GradientThumb(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    0.53f to Color.Transparent,
                    0.81f to Color(0x80FA57B9), // промежуточная точка
                    1.0f to Color(0xE60D349A)   // конец
                )
            )
    )
}

/**
 * Landscape preview with no game, so the percentage shows 0.
 */
@ThemedPreviewLightLandscape
@Composable
fun LoadingGamePreview() {
    AlifBeeKidsTheme {
        LoadingGame(iconUrl = "", isDownloaded = false, isPortrait = false, onBackClicked = {})
    }
}

/**
 * Same as the landscape preview, but with the portrait background.
 */
@ThemedPreviewLight
@Composable
fun LoadingGamePortraitPreview() {
    AlifBeeKidsTheme {
        LoadingGame(iconUrl = "", isDownloaded = false, isPortrait = true, onBackClicked = {})
    }
}
