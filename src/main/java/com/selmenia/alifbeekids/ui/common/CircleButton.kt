/*
 * Draws a round icon button that plays a raw sound resource when tapped, and previews it inside
 * the app theme. The caller's modifier is applied first, then the fixed square size, the circular
 * fill and clip, and finally the sound-playing click handler, so every caller gets the same
 * circular shape.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.primaryLight
import com.selmenia.alifbeekids.ui.utils.clickableSound

@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    color: Color = Color.Transparent,
    size: Dp = 40.dp,
    iconSize: Dp = 24.dp,
    @RawRes sound: Int = R.raw.pop_backward,
    onClick: () -> Unit = {}
) {
    // Width and height both use size, so the box is always square, 40.dp by 40.dp by default. clip
    // comes before clickableSound, so anything that modifier draws is cut to the circle.
    Box(
        modifier = modifier
            .width(size)
            .height(size)
            .background(color, shape = CircleShape)
            .clip(shape = CircleShape)
            .clickableSound(effectSound = sound, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon is centred by contentAlignment and sized separately from the button, so a 24.dp
        // icon in a 40.dp button leaves 8.dp on each side.
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(iconSize)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CircleButtonPreview() {
    AlifBeeKidsTheme {
        // Uses the default sizes, sound and no-op click; the padding only insets it in the
        // preview.
        CircleButton(
            icon = painterResource(R.drawable.draw_wind_222_ic_outline),
            color = primaryLight,
            modifier = Modifier.padding(8.dp)
        )
    }
}
