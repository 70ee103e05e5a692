/*
 * Classifies the space a layout receives as Normal or Large and passes that type to the caller's
 * content inside a BoxWithConstraints. The current configuration's orientation picks which
 * constraint counts as the short side, and that side is compared with a fixed 600 dp limit.
 */
package com.selmenia.alifbeekids.ui.common

import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Strict bound: a short side of exactly 600 dp already counts as Large.
 */
private val maxScreenSizeDp = 600.dp

fun ScreenSizeType.isNormal(): Boolean {
    return this == ScreenSizeType.Normal
}
fun ScreenSizeType.isLarge(): Boolean {
    return this == ScreenSizeType.Large
}

@Composable
fun BoxWithConstraintsType(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxWithConstraintsScope.(type: ScreenSizeType) -> Unit
) {
    val configuration = LocalConfiguration.current
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = alignment,
        propagateMinConstraints = false
    ) {
        // Only a known orientation with a short side below the limit counts as a normal screen
        val screenSizeType = if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: landscape with maxHeight 480 dp gives Normal, while an unbounded height is
            // never below the limit and gives Large.
            if(maxHeight < maxScreenSizeDp) ScreenSizeType.Normal else ScreenSizeType.Large
        } else if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(maxWidth < maxScreenSizeDp) ScreenSizeType.Normal else ScreenSizeType.Large
        } else {
            ScreenSizeType.Large
        }
        content(screenSizeType)
    }
}
