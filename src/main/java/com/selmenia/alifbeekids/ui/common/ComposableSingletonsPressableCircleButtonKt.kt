/*
 * Stores two fixed composable lambdas, each drawing a PressableCircleButton with the same close
 * icon; they differ only in colour and size.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selmenia.alifbeekids.R

internal object ComposableSingletonsPressableCircleButtonKt {
    /**
     * Yellow button with no size argument, so it uses PressableCircleButton's default size.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PressableCircleButton(
            buttonColor = PressableButtonColor.Yellow,
            imagePainter = painterResource(id = R.drawable.ic_close)
        )
    }

    /**
     * Green variant that passes CircleButtonSize.Large explicitly.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        PressableCircleButton(
            buttonColor = PressableButtonColor.Green,
            imagePainter = painterResource(id = R.drawable.ic_close),
            size = CircleButtonSize.Large
        )
    }
}
