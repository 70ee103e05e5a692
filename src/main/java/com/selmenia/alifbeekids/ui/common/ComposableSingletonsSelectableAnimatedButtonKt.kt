/*
 * Provides one composable lambda that draws a fixed 24 dp check image as animated content.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R

internal object ComposableSingletonsSelectableAnimatedButtonKt {
    /**
     * The AnimatedVisibilityScope receiver means this lambda can run only where that scope is
     * supplied, such as AnimatedVisibility content. The null description marks the image as
     * decorative.
     */
    @JvmField
    val checkIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_dark_check),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
