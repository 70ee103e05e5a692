/*
 * Shows a blocking loading overlay: a full-window dialog that cannot be dismissed, with a looping
 * Lottie animation from the raw loader resource in its centre. A preview renders it inside the app
 * theme.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
fun TestGameLoader() {
    // The composition loads asynchronously and stays null until ready, so the animation draws
    // nothing at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loader)
    )

    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(140.dp),
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}

@Preview
@Composable
fun TestGameLoaderPreview()= AlifBeeKidsTheme { TestGameLoader() }
