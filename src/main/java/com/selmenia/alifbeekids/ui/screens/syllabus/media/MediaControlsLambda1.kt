package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders MediaControls in the paused state with fixed values and callbacks that do nothing.
 */
internal val mediaControlsLambda1: @Composable () -> Unit = {
    MediaControls(modifier = Modifier.fillMaxWidth(),
                  duration = 4214,
                  isPlaying = false,
                  playbackRate = 0.3f,
                  getState = {},
                  cmd = {},
                  seekTo = {})
}
