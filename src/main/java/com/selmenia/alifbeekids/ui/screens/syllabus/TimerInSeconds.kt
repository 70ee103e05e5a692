/*
 * Runs a seconds counter in a composable that draws nothing; the counter state and the two
 * callbacks are its only outputs.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.delay

/**
 * Counts whole seconds while isTimerRunning is true and reports the count through levelChanged
 * after each second. When isTimeUp turns true the count starts again from 0 and timeUpFinished is
 * called.
 */
@Composable
fun TimerInSeconds(
    isTimerRunning: Boolean,
    levelChanged: (Int) -> Unit,
    isTimeUp: Boolean = false,
    timeUpFinished: () -> Unit = {},
) {
    val seconds = rememberSaveable { mutableIntStateOf(0) }
    // Updated state lets the running loop call the newest callbacks without restarting.
    val onTick by rememberUpdatedState(levelChanged)
    val onTimeUpFinished by rememberUpdatedState(timeUpFinished)

    LaunchedEffect(isTimeUp) {
        if (isTimeUp) {
            seconds.intValue = 0
            onTimeUpFinished()
        }
    }

    // When isTimerRunning turns false, the effect restarts and the loop exits at once. The count
    // is kept, so a timer paused at 5 resumes with 6. rememberSaveable also keeps the count across
    // recreation.
    LaunchedEffect(isTimerRunning) {
        while (isTimerRunning) {
            delay(1000)
            seconds.intValue++
            onTick(seconds.intValue)
        }
    }
}
