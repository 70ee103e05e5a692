/*
 * Draws a rounded, colored, clickable card that shows a Node's title beside its icon, which Coil
 * loads from item.icon. A shimmer placeholder fills the icon slot until the load succeeds. The
 * painter's state feeds a remembered flag, and a Crossfade switches on that flag. A separate
 * shimmer-only skeleton copies the card's layout so it can stand in before data exists, and two
 * previews render each variant.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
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
fun ServicesCardLarge(
    modifier: Modifier = Modifier,
    item: Node,
    onClick: (Node) -> Unit = {}
) {
    val context = LocalContext.current
    // Size.ORIGINAL asks Coil to decode the icon at its source dimensions instead of the measured
    // 40dp slot.
    val request = ImageRequest.Builder(context)
        .data(item.icon)
        .size(Size.ORIGINAL)
        .build()

    val painter = rememberAsyncImagePainter(request)
    // The flag is set during composition and only ever goes from false to true here, so once the
    // icon has loaded it stays shown whatever state the painter reports later.
    val painterIsSuccess = remember { mutableStateOf(false) }
    if (painter.state is AsyncImagePainter.State.Success)
        painterIsSuccess.value = true

    // item.backgroundColor is a color string, such as the preview's "#FF74AB77", that
    // Utils.getColor turns into a Color.
    val backgroundColor = Utils.getColor(item.backgroundColor)
    // The clip comes before clickableSound, so the click indication is rounded too. Padding is
    // added later inside the Row, so the padded area also takes clicks. Keying remember on onClick
    // and item keeps the same lambda across recompositions until either changes.
    val modifier = modifier
        .background(
            color = backgroundColor,
            shape = RoundedCornerShape(24.dp)
        )
        .clip(RoundedCornerShape(24.dp))
        .clickableSound(onClick = remember(onClick, item) { { onClick(item) } })

    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) gives the title whatever width is left after the 40dp icon and the 8dp gap. A
        // long title wraps to two lines and then ends with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = item.title,
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The fixed 40dp size keeps the row from resizing when the shimmer box is swapped for the
        // image.
        Crossfade(
            modifier = Modifier.size(40.dp),
            targetState = painterIsSuccess.value,
            label = ""
        ) { success ->
            if (success)
                Image(painter = painter, contentDescription = null)
            else Box(
                Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .shimmerEffect(
                        MaterialTheme.colorScheme.surfaceContainerHigh,
                        MaterialTheme.colorScheme.surfaceContainerHighest
                    )
            )
        }
    }

}

@Composable
fun ServicesCardLargeShimmer(
    modifier: Modifier = Modifier,
    highColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highestColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    // Padding comes after the shimmer here, so the shimmer covers the whole card area, padding
    // included.
    val modifier = modifier
        .clip(RoundedCornerShape(24.dp))
        .shimmerEffect(highColor, highestColor)
        .padding(16.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The empty Text uses the card's title style, so the skeleton's row height is set by the
        // same typography as a real title.
        Text(
            modifier = Modifier.weight(1f),
            text = "",
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // An empty 40dp box holds the icon slot so the skeleton lines up with ServicesCardLarge.
        Box(modifier = Modifier.size(40.dp))
    }

}

@Preview
@Composable
fun ServicesCardLargePreview() {
    AlifBeeKidsTheme {
        // A sample Node with a hex background color shows the card at full width inside the app
        // theme.
        ServicesCardLarge(
            modifier = Modifier.fillMaxWidth(),
            item = Node(
                title = "Test",
                description = "Test 2nd layer",
                icon = "",
                backgroundColor = "#FF74AB77",
                url = "", appLink = "", slug = ""
            )
        )
    }
}

@Preview
@Composable
private fun ServicesCardLargeShimmerPreview() {
    AlifBeeKidsTheme {
        // The default shimmer colors come from the theme's surfaceContainerHigh and
        // surfaceContainerHighest.
        ServicesCardLargeShimmer(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
