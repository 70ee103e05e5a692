/*
 * Draws a Material top app bar showing the screen title on one centred line, with a circular back
 * button that calls the caller's handler. The button's arrow is flipped for right-to-left layouts,
 * and a light and dark preview renders the bar with a sample title.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun AppTopBar(
    screenTitle: String,
    onBackNavClicked: () -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Read once, at first composition, because remember takes no key; the value is then held as
    // state for the arrow rotation below.
    val isRTL by remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }
    TopAppBar(
        title = {
            Text(
                text = screenTitle,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
        },
        modifier = Modifier,
        navigationIcon = {
            // Mirror the back arrow for right-to-left layouts
            CircleButton(
                icon = painterResource(R.drawable.ic_back),
                onClick = onBackNavClicked,
                modifier = Modifier.rotate(if (isRTL) 180f else 0f),
            )
        },
        actions = {
        }
    )
}

/**
 * PreviewLightDark renders this preview twice, once in the light and once in the dark system
 * theme.
 */
@PreviewLightDark
@Composable
fun AppTopBarContentPreview() {
    // The app theme supplies the MaterialTheme colours and typography that the bar reads.
    AlifBeeKidsTheme {
        AppTopBar(
            screenTitle = "Title",
            onBackNavClicked = {},
        )
    }
}
