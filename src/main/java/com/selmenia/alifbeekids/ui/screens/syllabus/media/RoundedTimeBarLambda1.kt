/*
 * Renders RoundedTimeBar at full width and half progress; the empty onScrubEnd means scrubbing
 * changes nothing.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val roundedTimeBarLambda1: @Composable () -> Unit = {
    RoundedTimeBar(modifier = Modifier.fillMaxWidth(),
                   playedPercentage = 0.5f,
                   onScrubEnd = {})
}
