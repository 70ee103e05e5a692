/*
 * Holds one shared composable lambda that draws the PressableButtonShimmer placeholder, created
 * once and reused wherever the field is passed.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPressableButtonKt {

    /**
     * Shimmer placeholder stretched to its parent's full width.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        PressableButtonShimmer(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
