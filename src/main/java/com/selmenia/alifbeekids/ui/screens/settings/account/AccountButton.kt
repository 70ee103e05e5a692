/*
 * Draws one tappable settings row: a divider across the top, then a 24dp icon or image, then a
 * title that fills the remaining width. The whole outer box is made clickable through
 * clickableSound, which calls onClick. When asImage is false the icon is tinted with iconColor and
 * can carry an error-coloured badge. When it is true the painter is drawn untinted, and showBadge
 * and iconColor have no effect. Two previews render the plain and the badged variants.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

@Composable
fun AccountButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String,
    asImage: Boolean = false,
    showBadge: Boolean = false,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit = {},
) {
    // The caller's modifier goes on this outer Box, so its size and padding also set the clickable
    // area. The column and row each add 16dp horizontal padding, so the icon starts 32dp in from
    // the box edge.
    Box(
        modifier =
            modifier.clickableSound {
                onClick()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The divider sits inside the column's 16dp padding, so it is inset from the edges
            // rather than full width. Drawing it above each row separates rows stacked one after
            // another.
            HorizontalDivider()
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Image keeps the painter's own colours, so this branch ignores both iconColor and
                // showBadge.
                if (asImage) {
                    Image(
                        painter = icon,
                        contentDescription = "",
                        modifier =
                            Modifier
                                .width(24.dp)
                                .height(24.dp),
                    )
                } else {
                    // TopEnd alignment overlays the badge on the icon's top-right corner instead
                    // of placing it beside the icon.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopEnd,
                    ) {
                        Icon(
                            painter = icon,
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .width(24.dp)
                                    .height(24.dp),
                            tint = iconColor,
                        )
                        if (showBadge) {
                            // With no content lambda, the Material3 Badge draws as a small dot.
                            Badge(
                                containerColor = MaterialTheme.colorScheme.error,
                                contentColor = MaterialTheme.colorScheme.onError,
                            )
                        }
                    }
                }

                // weight(1f) gives the text all the width left after the icon and its 12dp start
                // padding, so long titles wrap instead of overflowing the row.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f).padding(start = 12.dp),
                    color = textColor,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

@Composable
@Preview
fun AccountButtonPreview() {
    AlifBeeKidsTheme {
        // Uses the default asImage and showBadge values, so this shows the tinted icon without a
        // badge.
        AccountButton(
            icon = painterResource(R.drawable.bell),
            iconColor = MaterialTheme.colorScheme.primary,
            text = "Menu",
            textColor = MaterialTheme.colorScheme.primary,
        )
    }
}

@Composable
@Preview
fun AccountButtonBadgePreview() {
    AlifBeeKidsTheme {
        // Same as the plain preview but with showBadge set, to check the dot's placement on the
        // tinted icon.
        AccountButton(
            icon = painterResource(R.drawable.bell),
            text = "Badge",
            iconColor = MaterialTheme.colorScheme.primary,
            textColor = MaterialTheme.colorScheme.primary,
            showBadge = true,
        )
    }
}
