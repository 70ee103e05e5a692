/*
 * Shows the selected test game full-screen in a web view, with a close button laid over its
 * top-left corner. The game, child, music and gender settings come from the contract state. When
 * the game finishes, the screen reports OnGameFinished through onEventSent and then navigates
 * back. With no selected game it navigates back at once, and in portrait-only mode it draws
 * nothing while the device is not in portrait.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import android.content.res.Configuration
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
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.screens.syllabus.game.GameWebView
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding

@Composable
fun TestGameScreen(
    state: TestGamesContract.State,
    onEventSent: (TestGamesContract.Event) -> Unit,
    isPortraitOnly: Boolean,
    onBackClicked: () -> Unit,

) {

    // The back callback runs during composition, so it can fire again on each recomposition while
    // no game is selected.
    if (state.selectedGame == null) {
        onBackClicked()
        return
    }

    // Returns empty content rather than changing orientation; the game composes once the device is
    // back in portrait.
    if (isPortraitOnly && LocalConfiguration.current.orientation != Configuration.ORIENTATION_PORTRAIT) {
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {

        // The game key joins activityId and assetsVer with an underscore; activity 12 with assets
        // version 3 gives "12_3".
        GameWebView(
            "${state.selectedGame?.activityId}_${state.selectedGame?.assetsVer}",
            state.selectedChildId,
            backgroundSound = state.withMusic,
            gender = if (state.isMale) GenderEnum.Male else GenderEnum.Female,
            isPremium = false,
            enableConsole = true,
            onGameFinished = {
                onEventSent(TestGamesContract.Event.OnGameFinished)
                onBackClicked()
            },
        )


        // Declared after the web view so it draws on top; the cutout padding keeps the button
        // clear of notches.
        Box(
            modifier = Modifier.displayCutoutPadding(
                paddingValues = PaddingValues(16.dp)
            ).align(AbsoluteAlignment.TopLeft),
            contentAlignment = Alignment.Center
        ) {
            // Remembered so the same interaction source survives recompositions; the null
            // indication below removes the click ripple.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            Image(
                painterResource(R.drawable.ic_red_cancel),
                "",
                modifier = Modifier
                    .size(36.dp)
                    .clickable(interactionSource, null) {
                        // Closing manually only navigates back and sends no OnGameFinished event.
                        onBackClicked()
                    },
            )
        }
    }


}
