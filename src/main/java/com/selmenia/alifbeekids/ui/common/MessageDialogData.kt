/*
 * Bundles the text and display options for a message dialog into one immutable value.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R

/**
 * Only the three strings are required; cancelButtonText is a string resource id, unlike
 * buttonText.
 */
data class MessageDialogData(
    val title: String,
    val description: String,
    val buttonText: String,
    val cancellable: Boolean = true,
    val imageId: Int = R.drawable.ic_bottom_message,
    val imageSize: Dp = 150.dp,
    val buttonColor: PressableButtonColor = PressableButtonColor.Green,
    val showCancelButton: Boolean = false,
    val cancelButtonText: Int = R.string.cancel
)
