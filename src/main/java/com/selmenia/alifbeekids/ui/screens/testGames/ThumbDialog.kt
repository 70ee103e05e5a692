/*
 * Pops up a game thumbnail, loaded with Coil, in a dialog that closes on any tap.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage

/**
 * Shows a game's thumbnail image from url; a tap on it, back or an outside tap calls onClose.
 */
@Composable
fun ThumbDialog(url: String, onClose: () -> Unit) {
    // usePlatformDefaultWidth false drops the platform's dialog width, so the image's 60% is
    // measured against the window width; ContentScale.Fit keeps its aspect ratio.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .clickable(onClick = onClose),
            contentScale = ContentScale.Fit,
        )
    }
}
