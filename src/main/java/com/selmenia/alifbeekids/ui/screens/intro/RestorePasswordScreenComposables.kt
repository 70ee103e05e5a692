/*
 * Holds two composable lambdas drawing the restore password content with empty padding and a back
 * callback that does nothing; they differ only in screen data.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordScreen
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordTypeScreen

internal val restorePasswordScreenLambda1: @Composable () -> Unit = {
    RestorePasswordScreenContent(
        PaddingValues(),
        screenData = RestorePasswordScreen(0, 2, RestorePasswordTypeScreen.EmailScreen),
        onBackNavClicked = {}
    )
}

internal val restorePasswordScreenLambda2: @Composable () -> Unit = {
    RestorePasswordScreenContent(
        PaddingValues(),
        screenData = RestorePasswordScreen(1, 2, RestorePasswordTypeScreen.SuccessScreen),
        onBackNavClicked = {}
    )
}
