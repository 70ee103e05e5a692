/*
 * Uses the same fixed sample values as the paused variant, except isPlaying is true, so
 * MediaControls is drawn in its playing state.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val mediaControlsLambda2: @Composable () -> Unit = {
    MediaControls(modifier = Modifier.fillMaxWidth(),
                  currentPosition = 4214,
                  isPlaying = true,
                  playedPercentage = 0.3f,
                  onControlIsDragging = {},
                  onPlayPauseClicked = {},
                  onControlSeek = {})
}
