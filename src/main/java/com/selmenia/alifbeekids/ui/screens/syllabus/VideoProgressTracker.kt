/*
 * Mirrors an ExoPlayer's playback into Compose state, writing the position in milliseconds and the
 * fraction played so composables can show progress.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

// Polls the player every 500 ms while the video is ready and not ended.
private suspend fun trackVideoProgress(
    exoPlayer: ExoPlayer,
    videoReady: MutableState<Boolean>,
    videoEnded: MutableState<Boolean>,
    currentPosition: MutableLongState,
    playedPercentage: MutableFloatState
) {
    // Both flags are reread on each pass, so setting either stops the loop within one delay.
    while (videoReady.value && !videoEnded.value) {
        val duration = exoPlayer.duration
        // ExoPlayer reports a negative unset duration until it is known; skipping it avoids a
        // negative or divide-by-zero fraction.
        if (duration > 0) {
            val position = exoPlayer.currentPosition
            currentPosition.longValue = position
            // For example, 30000 ms of 120000 ms gives 0.25.
            playedPercentage.floatValue = position.toFloat() / duration
        }
        delay(500L)
    }
}
