/*
 * Draws a category progress card: a rounded surface panel with a title, an activity count and a
 * formatted time, with an image laid over the panel's upper part. Both card composables stack two
 * children in one top-centered Box, a Column holding the panel and, drawn after it and so on top,
 * the image slot. ChildrenCategoryProgress loads the image with Coil, and a remembered flag
 * switches a Crossfade from a shimmer box to the image once loading succeeds.
 * ChildrenCategoryProgressShimmer repeats the same geometry with shimmer bars as a loading
 * placeholder, and the two previews render each card in the app theme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.formattedTimeFields

/**
 * Shows title, numActivities and time as given; time is only passed to formattedTimeFields, and
 * numActivities fills the {0} placeholder of the num_activities string.
 */
@Composable
fun ChildrenCategoryProgress(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    numActivities: Int,
    time: Long,
    ) {
    Box (modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 166.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Empty spacer at ratio 2.75 that pushes the panel down. At 166dp width it is about
            // 60.4dp tall, half of the 1.375-ratio image (about 120.7dp), so the image's lower
            // half overlaps the panel.
            Box(
                modifier = Modifier
                    .widthIn(min = 166.dp)
                    .aspectRatio(2.75f)
            ) {}

            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Second spacer of the same height inside the panel, keeping the text below the
                // part of the panel that the image covers.
                Box(
                    modifier = Modifier
                        .widthIn(min = 166.dp)
                        .aspectRatio(2.75f)
                ) {}
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
                // Plain text replacement rather than format arguments: the resource must contain
                // the literal {0}, or the count does not appear and the text shows unchanged.
                Text(
                    text = stringResource(R.string.num_activities)
                    .replace("{0}", numActivities.toString()),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
                Text(
                    text = formattedTimeFields(time),
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        // The request uses Size.ORIGINAL, so Coil loads the image at its source size instead of
        // the size of the slot it is drawn in.
        val context = LocalContext.current
        val imagePainter = rememberAsyncImagePainter(
            ImageRequest.Builder(context).data(data = imageUrl)
                .size(Size.ORIGINAL).build()
        )
        // Not keyed on imageUrl. Once it is set it stays true while this composable remains in the
        // composition, because nothing here sets it back to false.
        val imageLoadedState = remember { mutableStateOf(false) }
        // Runs during composition each time the painter's state changes. Writing true again when
        // it is already true does not change the state, so it does not start another
        // recomposition.
        if (imagePainter.state is AsyncImagePainter.State.Success) {
            imageLoadedState.value = true
        }

        // Fades between the shimmer box (false) and the loaded image (true). Both branches use the
        // same width and 1.375 ratio, so the swap does not move the layout.
        Crossfade(
            targetState = imageLoadedState.value,
            modifier = Modifier,
            label = "",
        ) { imageLoaded ->
            if (imageLoaded) {
                // contentDescription is null, so accessibility services skip the image and read
                // the title text below it instead.
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .widthIn(min = 166.dp)
                        .aspectRatio(1.375f)
                )
            } else
                Box (
                    modifier = Modifier
                        .widthIn(min = 166.dp)
                        .aspectRatio(1.375f)
                        .padding(horizontal = 2.dp, vertical = 0.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .shimmerEffect(
                            color = MaterialTheme.colorScheme.surfaceContainerHigh,
                            effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                        )
                ) {}
        }
    }
}

/**
 * Shimmer placeholder with the same spacers and image slot as the real card. The two colors
 * default to the theme's high and highest surface containers used by the image shimmer above.
 */
@Composable
fun ChildrenCategoryProgressShimmer(
    modifier: Modifier = Modifier,
    color1: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    color2: Color = MaterialTheme.colorScheme.surfaceContainerHighest,

    ) {
    Box (modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 166.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .widthIn(min = 166.dp)
                    .aspectRatio(2.75f)
            ) {}

            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .widthIn(min = 166.dp)
                        .aspectRatio(2.75f)
                ) {}
                // An empty Text still measures one line of its style, so each bar takes its height
                // from the typography and its width from the fixed value: 120dp, 100dp and then
                // 74dp.
                Text(
                    text = "",
                    modifier = Modifier
                        .width(120.dp)
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .shimmerEffect(color1, color2),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .width(100.dp)
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmerEffect(color1, color2),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .width(74.dp)
                        .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .shimmerEffect(color1, color2),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        // Placeholder image slot, matching the non-loaded branch of the Crossfade in the real
        // card.
        Box (
            modifier = Modifier
                .widthIn(min = 166.dp)
                .aspectRatio(1.375f)
                .padding(horizontal = 2.dp, vertical = 0.dp)
                .clip(RoundedCornerShape(24.dp))
                .shimmerEffect(
                    color = color1,
                    effectColor = color2,
                )
        ) {}
    }
}

/**
 * Renders the card in both light and dark mode; the image only appears when the URL loads,
 * otherwise the shimmer box stays visible.
 */
@PreviewLightDark
@Composable
fun ChildrenCategoryProgressPreview() {
    AlifBeeKidsTheme {
        ChildrenCategoryProgress(
            imageUrl =  "https://cdn.example/content/category-theme.png",
            title = "Action",
            numActivities = 4,
            time = 1088,
        )
    }
}

/**
 * Renders the placeholder card in light and dark mode with its default theme colors.
 */
@PreviewLightDark
@Composable
fun ChildrenCategoryProgressShimmerPreview() {
    AlifBeeKidsTheme {
        ChildrenCategoryProgressShimmer()
    }
}
