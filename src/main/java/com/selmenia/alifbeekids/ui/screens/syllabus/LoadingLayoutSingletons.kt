/*
 * Holds one composable lambda rendering LoadingLayout across all available space.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
object LoadingLayoutSingletons {
    /**
     * Uses a fixed icon address and sets isPortrait to false, so only the non-portrait case is
     * exercised.
     */
    internal val `lambda-1`: @Composable() (() -> Unit) = {
        LoadingLayout(modifier = Modifier.fillMaxSize(), iconUrl = "https://duckduckgo.com/?q=nostra", isPortrait = false)
    }
}
