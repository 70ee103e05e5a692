/*
 * Holds a composable lambda drawing the login content with empty padding.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal val loginScreenLambda1: @Composable () -> Unit = {
    LoginScreenContent(PaddingValues())
}
