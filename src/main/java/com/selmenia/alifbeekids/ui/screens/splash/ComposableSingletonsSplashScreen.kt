/*
 * Holds one shared composable lambda that draws SplashScreenContent with no arguments.
 */
package com.selmenia.alifbeekids.ui.screens.splash

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSplashScreen {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        SplashScreenContent()
    }
}
