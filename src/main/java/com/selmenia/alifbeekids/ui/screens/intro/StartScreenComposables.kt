/*
 * Holds a composable lambda drawing the start content with empty padding and the En locale value.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

internal val startScreenLambda1: @Composable () -> Unit = {
    StartScreenContent(PaddingValues(), LocaleEnum.En)
}
