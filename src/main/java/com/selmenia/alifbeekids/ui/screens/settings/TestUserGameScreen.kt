/*
 * Plays one selected game for a test user in a full-screen web view, with a close button and a
 * loading overlay stacked above it. The child and game come from the settings state; if either is
 * missing, nothing is drawn and onBackClicked is called at once. A saved flag keeps the overlay up
 * until the web view reports that the game has started. Finishing, an error, the close button and
 * the overlay's own callback all end in onBackClicked. Portrait games stay hidden until the device
 * is in portrait orientation.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.screens.syllabus.game.GameWebView
import com.selmenia.alifbeekids.ui.screens.syllabus.game.LoadingGame
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding

/**
 * Renders nothing when the state lacks a child or a game, or when a portrait game is shown in
 * another orientation.
 */
@Composable
fun TestUserGameScreen(
    state: SettingsContract.State,
    isEnableMusic: Boolean,
    isPremium: Boolean,
    portraitGame: Boolean,
    onBackClicked: () -> Unit
) {
    val selectedChild = state.selectedChild
    val selectedGame = state.selectedGame
    if (selectedChild == null || selectedGame == null) {
        onBackClicked()
        return
    }
    // A portrait game is only shown once the device is in portrait orientation
    if (portraitGame && LocalConfiguration.current.orientation != Configuration.ORIENTATION_PORTRAIT) return
    // rememberSaveable keeps the flag across configuration changes such as rotation, so the
    // overlay is not shown again once the game has started; only onGameStarted clears it.
    val showLoading = rememberSaveable { mutableStateOf(true) }
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The game id joins activity id and version, so activityId 12 with version 3 gives "12_3".
        // Each callback is wrapped in remember keyed on what it captures, so the same lambda is
        // passed for as long as that key is unchanged.
        GameWebView(
            gameId = "${selectedGame.activityId}_${selectedGame.version}",
            childId = selectedChild.childId,
            backgroundSound = isEnableMusic,
            gender = selectedChild.gender,
            isPremium = isPremium,
            onGameStarted = remember(showLoading) { { showLoading.value = false } },
            onGameFinished = remember(onBackClicked) { { onBackClicked() } },
            onGameError = remember(onBackClicked) { {
                onBackClicked()
            } },
        )
        // Box draws later children over earlier ones, so the close button sits above the web view
        // in the top-left corner.
        Box(
            modifier = Modifier
                .displayCutoutPadding(PaddingValues(16.dp))
                .align(AbsoluteAlignment.TopLeft),
            contentAlignment = Alignment.Center
        ) {
            // indication = null removes the press ripple from this 36 dp image.
            Image(
                painter = painterResource(R.drawable.ic_red_cancel),
                contentDescription = "",
                modifier = Modifier
                    .size(36.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBackClicked
                    )
            )
        }
        // Declared last, so while it is visible it covers both the game and the close button; it
        // fades in and out over 300 ms.
        AnimatedVisibility(
            visible = showLoading.value,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            // isDownloaded is always true here, and the trailing callback also goes back.
            LoadingGame(
                iconUrl = selectedGame.iconUrl,
                isDownloaded = true,
                isPortrait = portraitGame,
            ) { onBackClicked() }
        }
    }
}
