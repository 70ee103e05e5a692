/*
 * Holds a composable lambda drawing the register content with empty padding, false, the Music
 * section and callbacks that do nothing.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal val registerScreenLambda1: @Composable () -> Unit = {
    RegisterScreenContent(
        PaddingValues(),
        false,
        RegisterSectionType.Music,
        onRegisterClicked = { _: RegisterUi -> },
        onBackClicked = {}
    )
}
