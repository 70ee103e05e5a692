/*
 * Renders a tappable rounded card for a Node, with its icon loaded through Coil and its title
 * below it, plus a card of the same layout that holds only a shimmer, and a preview for each. In
 * the main card, a remembered flag turns true once the Coil painter reports success. A crossfade
 * then swaps a shimmering box for the image. The shimmer card uses the same padding and 40 dp icon
 * slot, and it reserves two lines of title height.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.selmenia.alifbeekids.datamodule.domain.general.Node
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.utils.Utils

@Composable
fun ServicesCard(
    modifier: Modifier = Modifier,
    item: Node,
    onClick: (Node) -> Unit = {},
) {
    val context = LocalContext.current
    // Size.ORIGINAL makes Coil decode the icon at its own pixel size instead of the 40 dp slot it
    // is drawn in.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(item.icon)
            .size(Size.ORIGINAL)
            .build()
    )
    // The flag is only ever set to true and never reset. A load that ends in error or stays
    // pending keeps the shimmer showing, and once a success is seen the image stays.
    var isLoaded by remember {
        mutableStateOf(false)
    }
    // This check runs on each composition, so the flag flips on the first composition after the
    // painter reaches Success.
    if (painter.state is AsyncImagePainter.State.Success) {
        isLoaded = true
    }
    // The card colour comes from the node's backgroundColor string, such as "#FF0000" in the
    // preview.
    val background = Utils.getColor(item.backgroundColor)
    val shape = RoundedCornerShape(24.dp)
    // The clip comes before clickableSound, so the press indication stays inside the rounded
    // shape. Padding comes last, so taps on the padded border still call onClick.
    Column(
        modifier = modifier
            .background(background, shape)
            .clip(shape)
            .clickableSound(onClick = { onClick(item) })
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    ) {
        // Both branches share the 40 dp size. The crossfade runs only when the flag goes from
        // false to true.
        Crossfade(
            targetState = isLoaded,
            modifier = Modifier.size(40.dp),
            label = ""
        ) { loaded ->
            if (loaded) {
                // There is no content description, so the image gives no accessibility label.
                Image(painter = painter, contentDescription = null)
            } else {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .shimmerEffect(
                            color = MaterialTheme.colorScheme.surfaceContainerHigh,
                            effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                        ),
                )
            }
        }
        // Long titles are cut with an ellipsis after two centred lines.
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.headlineSmall.copy(textAlign = TextAlign.Center),
        )
    }
}

/**
 * The default colours are read from MaterialTheme, so they come from the surrounding theme.
 */
@Composable
fun ServicesCardShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
) {
    // There is no background colour here, so the shimmer paints the whole clipped card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .shimmerEffect(baseColor, highlightColor)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This empty box reserves the icon slot without drawing anything.
        Box(modifier = Modifier.size(40.dp))
        // With empty text and minLines set to 2, this reserves the height of two headline lines.
        Text(
            text = "",
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * Both previews render on a landscape Pixel 5 spec inside the app theme.
 */
@Preview(
    device = "spec:parent=pixel_5,orientation=landscape",
)
@Composable
fun ServicesCardPreview() {
    AlifBeeKidsTheme {
        ServicesCard(item = Node("Test", "Description", "", "", "", "#FF0000", ""))
    }
}

@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun ServicesCardShimmerPreview() {
    AlifBeeKidsTheme {
        ServicesCardShimmer()
    }
}
