/*
 * Renders MediaControls at full width in the paused state, with fixed sample values (position
 * 4214, 30% played) and empty callbacks, so interacting with it changes nothing.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val mediaControlsLambda1: @Composable () -> Unit = {
    MediaControls(modifier = Modifier.fillMaxWidth(),
                  currentPosition = 4214,
                  isPlaying = false,
                  playedPercentage = 0.3f,
                  onControlIsDragging = {},
                  onPlayPauseClicked = {},
                  onControlSeek = {})
}
