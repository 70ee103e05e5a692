/*
 * Holds a composable lambda drawing the QR login content with empty padding.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal val loginQrScreenLambda1: @Composable () -> Unit = {
    LoginQrScreenContent(PaddingValues())
}
