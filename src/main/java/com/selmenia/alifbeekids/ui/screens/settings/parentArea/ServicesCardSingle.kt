/*
 * Draws a tappable rounded card for one Node, with the node's icon on the left and its title and
 * description on the right. Coil loads the icon at its original size, and a Crossfade swaps a
 * shimmer placeholder for the image once the painter first reports success.
 * ServicesCardSingleShimmer draws a bare skeleton with the same corner radius, padding and 80dp
 * icon slot. The preview shows the card with sample data.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
fun ServicesCardSingle(
    modifier: Modifier = Modifier,
    item: Node,
    onClick: (Node) -> Unit = {}
) {

    val context = LocalContext.current

    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(item.icon)
            .size(Size.ORIGINAL) // Set the target size to load the image at.
            .build()
    )

    // This flag latches: it is set to true on the first composition that sees a successful load,
    // and nothing here resets it. A later reload or error therefore keeps showing the image
    // branch.
    var loaded by remember { mutableStateOf(false) }
    // This check runs during composition, so it only takes effect when a recomposition happens
    // after the painter's state changes.
    if (painter.state is AsyncImagePainter.State.Success) {
        loaded = true
    }

    // The card is clipped before clickableSound so the touch feedback stays inside the 24dp
    // rounded corners. Padding comes last, so the background fills the whole card while the
    // content sits 16dp inside it.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(24.dp))
            .clickableSound { onClick(item) }
            .background(
                Utils.getColor(item.backgroundColor),
                shape = RoundedCornerShape(24.dp)
            )
            .clip(shape = RoundedCornerShape(24.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Crossfade target only ever moves from false to true, so it fades once, from shimmer
        // to icon, inside a fixed 80dp slot.
        Crossfade(
            targetState = loaded,
            modifier = Modifier.size(80.dp),
            label = ""
        ) { isLoad ->
            when (isLoad) {
                true -> {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(80.dp)
                            .clip(shape = RoundedCornerShape(24.dp))
                    )
                }

                false -> {
                    // This shimmer placeholder is shown while loaded is false, using the same
                    // rounded clip as the image.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(24.dp))
                            .shimmerEffect(
                                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                                effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            )
                    )
                }
            }
        }
        // The weight takes whatever width is left after the 80dp icon and the 16dp gap, so long
        // text ellipsizes instead of pushing the icon off the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Empty texts are skipped entirely, so no blank row is drawn and no 4dp spacing is
            // added for them.
            if (item.title.isNotEmpty())
                Text(
                    text = item.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineSmall,
                )
            if (item.description.isNotEmpty())
                Text(
                    text = item.description,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge,
                )
        }
    }
}

/**
 * This skeleton is used in place of a real card while data is missing. The empty Text with
 * minLines = 2 in headlineSmall reserves the height of a two-line title.
 */
@Composable
fun ServicesCardSingleShimmer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    shimmerColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
) {
    // The shape is clipped before shimmerEffect so the animated fill keeps the card's rounded
    // outline.
    val shimmerModifier = modifier
        .clip(shape = RoundedCornerShape(24.dp))
        .shimmerEffect(
            color = backgroundColor,
            effectColor = shimmerColor
        )

    Row(
        modifier = shimmerModifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This empty box keeps the 80dp icon slot, so the text area starts at the same x position
        // as in the real card.
        Box(modifier = Modifier.size(80.dp))
        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * The sample Node fills both title and description, so the preview shows both text rows.
 */
@Preview
@Composable
fun ServicesCardSinglePreview() {
    AlifBeeKidsTheme {
        ServicesCardSingle(
            modifier = Modifier.fillMaxWidth(),
            item = Node(
                url = "",
                appLink = "",
                slug = "",
                title = "Test",
                description = "Description",
                backgroundColor = "#FF0000",
                icon = ""
            )
        )
    }
}
