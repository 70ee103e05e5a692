/*
 * Holds a composable lambda drawing the onboarding content with empty padding.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal val onBoardingScreenLambda1: @Composable () -> Unit = {
    OnBoardingScreenContent(PaddingValues())
}
