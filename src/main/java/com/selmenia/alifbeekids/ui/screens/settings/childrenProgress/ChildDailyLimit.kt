/*
 * Draws a child's daily time allowance as a rounded pill with a "remaining time" label and a clock
 * chip showing HH:MM, plus a shimmer box of matching shape for loading. The limit comes in minutes
 * and the elapsed time in seconds. remainingTimeInSeconds turns them into seconds left,
 * getRemainingTime clamps that at zero, formatSecondsToHM splits it into hours and rounded
 * minutes, and getFormattedRemainingTime zero-pads both parts. Each call is a pure function of its
 * arguments, so the text is recomputed on every recomposition.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import kotlin.math.log10
import kotlin.math.roundToLong

/**
 * The label sits on the left and the clock chip on the right, pushed apart by SpaceBetween.
 */
@Composable
fun ChildDailyLimit(
    modifier: Modifier = Modifier,
    timeLimit: Long,
    dailyElapsedTime: Long
) {
    Row(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.tertiaryContainer, shape = RoundedCornerShape(24.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            text = stringResource(id = R.string.remaining_time),
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.tertiary,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(vertical = 4.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_clock),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onTertiaryContainer
            )
            // The invisible placeholder keeps the box wide enough for "00:00"
            Box(
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier.alpha(0.0f),
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    text = "00:00",
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    text = getRemainingTime(timeLimit, dailyElapsedTime),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * Clipping comes before shimmerEffect so the shimmer stays inside the 24dp rounded corners; the
 * inner empty box only gives the placeholder its size and draws nothing.
 */
@Composable
fun ChildDailyLimitShimmer(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(24.dp))
            .shimmerEffect(color, highlightColor)
            .padding(8.dp)
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp, horizontal = 16.dp)
                .size(24.dp)
        )
    }
}

/**
 * Zero or negative seconds, meaning the limit is used up or exceeded, leave both parts at 0 and
 * show "00:00" rather than a negative time.
 */
private fun getRemainingTime(timeLimit: Long, dailyElapsedTime: Long): String {
    val remainingTimeInSeconds =
        remainingTimeInSeconds(timeLimit, dailyElapsedTime)
    var remainingHour: Long = 0
    var remainingMin: Long = 0
    if (remainingTimeInSeconds > 0) {
        val (hours, minutes) =
            remainingTimeInSeconds.formatSecondsToHM()
        remainingHour = hours
        remainingMin = minutes
    }
    return getFormattedRemainingTime(remainingHour, remainingMin)
}

private fun Long.formatSecondsToHM(): LongArray {
    val truncatedHours = (this * 1F / 3600).toLong()
    // Minutes are rounded to the nearest whole number, not truncated; 3599 s gives 0 truncated
    // hours and 59.98, which rounds to 60 minutes.
    val roundedMinutes = (((this % 3600) * 1F) / 60).roundToLong()
    // A rounded-up 60 min carries into the hours.
    val hours = truncatedHours + roundedMinutes / 60
    val minutes = roundedMinutes % 60
    // Shows at least one minute while any time is left
    val correctedMinute = if (this > 0L && minutes <= 0L && hours <= 0L) {
        1L
    } else {
        minutes
    }
    return longArrayOf(hours, correctedMinute)
}

private fun getFormattedRemainingTime(hours: Long, minutes: Long): String {
    // log10 + 1 counts digits, so 1 to 9 get a leading zero, as in "05:"; for 0, log10 is
    // -Infinity and the first branch fails, so the second one catches it; 10 and above print as
    // they are, so hours can run past two digits.
    val h = when {
        log10(hours.toDouble()).plus(1).toInt() == 1 -> "0$hours:"
        hours == 0L -> "00:"
        else -> "$hours:"
    }
    // Minutes follow the same rules; after formatSecondsToHM they stay between 0 and 59, so they
    // never need more than two digits.
    val m = when {
        log10(minutes.toDouble()).plus(1).toInt() == 1 -> "0$minutes"
        minutes == 0L -> "00"
        else -> "$minutes"
    }

    return h + m
}

@Composable
@Preview(widthDp = 300, heightDp = 300)
fun ChildDailyLimitPreview() {
    // A 1-minute limit with nothing used gives 60 seconds, which the chip shows as "00:01".
    AlifBeeKidsTheme {
        ChildDailyLimit(
            modifier = Modifier
                .width(200.dp),
            timeLimit = 1,
            dailyElapsedTime = 0,
        )
    }
}

@Composable
@Preview(widthDp = 300, heightDp = 300)
fun ChildDailyLimitShimmerPreview() {
    AlifBeeKidsTheme {
        ChildDailyLimitShimmer(
            modifier = Modifier
                .width(200.dp),
        )
    }
}

private fun remainingTimeInSeconds(timeLimitInMin: Long, dailyTimeInSec: Long): Long {
    // Converts the minute limit to seconds before subtracting elapsed seconds; the result goes
    // negative once usage passes the limit, for example 1 min and 90 s gives -30.
    return timeLimitInMin * 60 - dailyTimeInSec
}
