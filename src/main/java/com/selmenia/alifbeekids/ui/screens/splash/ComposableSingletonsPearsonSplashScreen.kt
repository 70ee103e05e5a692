/*
 * Holds one composable lambda that draws PearsonSplashScreenContent with zero horizontal and
 * vertical padding, kept in an object so one instance is shared.
 */
package com.selmenia.alifbeekids.ui.screens.splash

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsPearsonSplashScreen {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        PearsonSplashScreenContent(
            padding = PaddingValues(0.dp, 0.dp),
        )
    }
}
