/*
 * Shows a blocking dialog with a looping loader animation in a 140 dp box, plus a themed preview.
 * Back press and outside taps are disabled, so callers remove it by dropping it from composition.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun FullscreenLoader(
    onDismiss:() -> Unit = {}
) {
    // Loads asynchronously and stays null until ready, so nothing is drawn at first.
    val loaderComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))

    // usePlatformDefaultWidth false lets the dialog wrap the 140 dp box instead of the platform
    // width.
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
        ),
    ) {
        Box (
            modifier = Modifier.size(140.dp),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = loaderComposition,
                modifier = Modifier.size(140.dp),
                iterations = LottieConstants.IterateForever
            )
        }
    }
}

@Preview
@Composable
fun FullscreenLoaderPreview() {
    AlifBeeKidsTheme {
        FullscreenLoader()
    }
}
