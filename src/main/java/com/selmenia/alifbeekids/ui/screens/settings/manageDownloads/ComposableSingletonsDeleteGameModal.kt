/*
 * Holds a stored composable lambda that renders DeleteGameModal with no arguments.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsDeleteGameModal {
    val `lambda-1`: @Composable () -> Unit = {
        DeleteGameModal()
    }
}
