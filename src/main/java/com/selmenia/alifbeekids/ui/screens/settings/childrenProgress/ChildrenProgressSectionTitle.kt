/*
 * Draws the headings of the children progress report and their loading placeholders. The heading
 * puts a fixed 32dp icon and a headline-styled title in one vertically centred row, 8dp apart. The
 * placeholder is a rounded shimmer box with the same 32dp height as the icon, so a screen can show
 * it while the report loads and swap in the real heading afterwards.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.common.shimmerEffect

// A report section heading: its icon beside the title.
@Composable
fun ChildrenProgressSectionTitle(
    modifier: Modifier = Modifier,
    sectionTitle: String,
    sectionIcon: Painter,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon has no content description, so accessibility services announce only the title.
        Image(modifier = Modifier.size(32.dp), painter = sectionIcon, contentDescription = null)
        Text(
            text = sectionTitle,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

// Placeholder for a section heading while the report loads.
@Composable
fun ChildrenProgressSectionTitleShimmer(modifier: Modifier = Modifier) {
    // Only the height is fixed here; the width must come from the caller's modifier, because the
    // empty box has nothing else to size it.
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            )
    )
}
