package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPressableButtonKt {
    @JvmField
    val lambda1 = pressableButtonLambda1
    @JvmField
    val lambda2 = pressableButtonLambda2
    @JvmField
    val lambda3 = pressableButtonLambda3
    @JvmField
    val lambda4 = pressableButtonLambda4
    @JvmField
    val lambda5 = pressableButtonLambda5

    /**
     * Shimmer placeholder stretched to its parent's full width; the fields above only re-expose
     * lambdas defined outside this object.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        PressableButtonShimmer(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
