/*
 * Draws a parent-area banner in two layers: a rounded secondary-colour panel behind a rounded
 * surface-colour card that holds a centred message and one pressable button. The isShareMode flag
 * chooses both the message and the button. In share mode the green share button calls onShare.
 * Otherwise the yellow premium button calls onGoPremium, so only one callback can be triggered in
 * a given composition. Two previews show each mode inside AlifBeeKidsTheme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun ParentAreaBanner(
    modifier: Modifier = Modifier,
    isShareMode: Boolean,
    onShare: () -> Unit = {},
    onGoPremium: () -> Unit = {},
    screenType: ScreenSizeType
) {
    // IntrinsicSize.Min makes the outer box only as tall as its content needs, so the background
    // column's fillMaxSize stretches to match the card. Without it, the panel could grow to fill
    // all the height the parent offers.
    Box(modifier = modifier.height(IntrinsicSize.Min)) {
        // Background: a 70dp gap above a rounded panel filling the rest
        Column(modifier = Modifier.fillMaxSize()) {
            // The card starts at the box top while the panel starts 70dp lower, so the card's
            // upper 70dp extends above the panel's top edge.
            Box(modifier = Modifier.height(70.dp))
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colorScheme.secondary,
                        shape = RoundedCornerShape(24.dp)
                    )
            )
        }
        // This column comes after the background column inside the Box, so it is drawn on top of
        // the panel.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            }
            // The outer padding comes before background, so the 16dp bottom and side margins lie
            // outside the surface card and the secondary panel shows around it. The padding after
            // background insets the text and button inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same flag is checked again below, so the message and the button always
                // belong to the same mode.
                Text(
                    text = if (isShareMode) stringResource(id = R.string.help_your_friends) else stringResource(id = R.string.setting_offer_desc),
                    style = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Center),
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                )

                if (isShareMode) {
                    // widthIn only caps the width at 420dp and sets no minimum, so on wide screens
                    // the button does not stretch across the card.
                    PressableButton(
                        modifier = Modifier
                            .widthIn(max = 420.dp),
                        color = PressableButtonColor.Green,
                        text = stringResource(id = R.string.share),
                        onClick = onShare
                    )
                } else {
                    PressableButton(
                        modifier = Modifier
                            .widthIn(max = 420.dp),
                        color = PressableButtonColor.Yellow,
                        text = stringResource(id = R.string.go_premium),
                        onClick = onGoPremium
                    )
                }
            }
        }
    }
}

/**
 * Both previews use the same 432 by 1035dp device spec at 480 dpi, so the two modes can be
 * compared at an identical size.
 */
@Preview(widthDp = 432, heightDp = 1035, device = "spec:width=432dp,height=1035dp,dpi=480",
    showSystemUi = true, showBackground = true, backgroundColor = 0xFDCB3D)
@Composable
fun ParentAreaBannerPreview() {
    AlifBeeKidsTheme {
        // ScreenSizeType.entries.first() supplies any valid value, so the preview does not rely on
        // a particular constant's name.
        ParentAreaBanner(isShareMode = true, screenType = ScreenSizeType.entries.first())
    }
}

@Preview(widthDp = 432, heightDp = 1035, device = "spec:width=432dp,height=1035dp,dpi=480",
    showSystemUi = true, showBackground = true, backgroundColor = 0xFDCB3D)
@Composable
fun ParentAreaBannerPremiumPreview() {
    AlifBeeKidsTheme {
        ParentAreaBanner(isShareMode = false, screenType = ScreenSizeType.entries.first())
    }
}
