/*
 * Builds a full-screen loading view: a background picture chosen by orientation, a
 * FloatingImageAnimated in the top-right corner, and a centered card holding a remote thumbnail
 * and a one-line caption. LoadingLayout stacks these layers in a Box, so each later child paints
 * over the earlier ones. GradientThumb fills the card after the thumbnail to tint its lower part.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors

@Composable
fun LoadingLayout(modifier: Modifier = Modifier, iconUrl: String, isPortrait: Boolean) {
    Box(modifier = modifier.background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center) {
        // Crop scales the picture to cover the whole screen and trims the overflow instead of
        // leaving empty bands.
        Image(painterResource(if (isPortrait) R.drawable.ic_loading_portrait else R.drawable.ic_loading_landscape), null,
            Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // AbsoluteAlignment keeps this at the physical right edge even when the layout direction
        // is right-to-left.
        FloatingImageAnimated(Modifier.align(AbsoluteAlignment.TopRight).padding(top = 32.dp))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The card is at most 340dp wide, and height is width divided by 1.4507042, so a 340dp
            // card is about 234dp tall.
            Box(
                Modifier
                    .padding(16.dp, 0.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .widthIn(max = 340.dp)
                    .aspectRatio(1.4507042f), contentAlignment = Alignment.TopStart) {
                // The thumbnail gets the same width cap and ratio so it fills the card, and the
                // card's clip rounds its corners.
                AsyncImage(iconUrl, null,
                    Modifier.widthIn(max = 340.dp).aspectRatio(1.4507042f),
                    contentScale = ContentScale.Crop)
                GradientThumb(Modifier.fillMaxSize())
            }
            Text(stringResource(R.string.loading_with_dots), Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center,
                color = LocalCustomColors.current.primaryFixed, maxLines = 1)
        }
    }
}

@Composable
private fun GradientThumb(modifier: Modifier = Modifier) {
    // The stops are fractions of the height: the top 53% stays transparent, then alpha rises to
    // 0x80 (about half) at 81% and 0xE6 (about 90%) at the bottom.
    val brush = Brush.verticalGradient(0.53f to Color.Transparent,
        0.81f to Color(0x80FA57B9), 1f to Color(0xE60D349A))
    Box(modifier.background(brush = brush))
}

@PreviewScreenSizes
@Composable
fun LoadingActivityContentPreview(modifier: Modifier = Modifier) {
    // Renders the landscape variant at each preview screen size.
    AlifBeeKidsTheme { LoadingLayout(Modifier.fillMaxSize(), "", false) }
}
