/*
 * Draws a single left-to-right playback row: a round play/pause button, a RoundedTimeBar that
 * fills the remaining width, and a mm:ss label for the current position. The composable keeps no
 * state of its own. The caller supplies the position in milliseconds, the playing flag and the
 * played fraction. Button taps go to onPlayPauseClicked, the bar's onScrub goes to
 * onControlIsDragging, and its onScrubEnd goes to onControlSeek. Two previews render the row
 * paused and playing with the same inputs.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.utils.Utils.addHapticFeedback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun MediaControls(
    modifier: Modifier = Modifier,
    currentPosition: Long,
    isPlaying: Boolean,
    playedPercentage: Float,
    onControlSeek: (Float) -> Unit,
    onControlIsDragging: (Float) -> Unit,
    onPlayPauseClicked: () -> Unit,
) {
    // Forcing Ltr keeps the order button, bar, time in every locale, and keeps the bar running the
    // same way; under an RTL layout the Row would otherwise mirror and put the play button on the
    // right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The view is read here during composition because a CompositionLocal cannot be read
        // inside the click lambda; the lambda later hands it to addHapticFeedback.
        val view = LocalView.current
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f))
                    .clickable {
                        // Haptic feedback fires before the callback, so it still runs if the
                        // callback recomposes or navigates away.
                        addHapticFeedback(view)
                        onPlayPauseClicked()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The icon shows the action a tap will perform: pause while playing, play
                // otherwise.
                val icon = if (isPlaying) R.drawable.ic_media_pause else R.drawable.ic_media_play
                Icon(
                    modifier = Modifier.size(12.dp),
                    painter = painterResource(icon),
                    contentDescription = "",
                    tint = LocalCustomColors.current.tertiaryFixedDim
                )
            }

            // weight(1f) gives the bar all width left over after the 32dp button, the time label
            // and the two 12dp gaps.
            RoundedTimeBar(
                modifier = Modifier
                    .weight(1f)
                    .background(Color.Transparent),
                playedPercentage = playedPercentage,
                onScrubEnd = onControlSeek,
                onScrub = onControlIsDragging,
            )

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.CenterEnd
            ) {
                // Invisible text reserves the full "00:00" width for the time label
                Text(
                    text = "00:00",
                    modifier = Modifier.alpha(0f),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The visible label sits over the invisible placeholder at CenterEnd, so a
                // narrower rendering stays right-aligned and the bar's width does not change as
                // the time ticks.
                Text(
                    text = getFormattedTime(currentPosition),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

/**
 * Treats the duration as an instant from the epoch and prints its minutes and seconds, so 10000
 * gives "00:10" and 75000 gives "01:15". Minutes wrap every hour, so 3600000 prints "00:00".
 */
private fun getFormattedTime(duration: Long): String {
    val formatter = SimpleDateFormat("mm:ss", Locale.ENGLISH)
    // Without UTC the device's zone offset would be added, and a +05:30 zone would turn 10000 into
    // "30:10".
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(duration)
}

@Composable
@PreviewLightDark
fun MediaControlsPausedPreview(modifier: Modifier = Modifier) {
    AlifBeeKidsTheme {
        // A 10000 ms position shows "00:10" next to a half-filled bar with the play icon.
        MediaControls(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Blue.copy(alpha = 0.1f))
                .height(48.dp)
                .padding(horizontal = 12.dp),
            currentPosition = 10000,
            isPlaying = false,
            playedPercentage = 0.5f,
            onControlSeek = {},
            onControlIsDragging = {},
            onPlayPauseClicked = {}
        )
    }
}

@Composable
@PreviewLightDark
fun MediaControlsPlayingPreview(modifier: Modifier = Modifier) {
    AlifBeeKidsTheme {
        // The inputs match the paused preview except isPlaying, so only the icon changes to pause.
        MediaControls(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Blue.copy(alpha = 0.1f))
                .height(48.dp)
                .padding(horizontal = 12.dp),
            currentPosition = 10000,
            isPlaying = true,
            playedPercentage = 0.5f,
            onControlSeek = {},
            onControlIsDragging = {},
            onPlayPauseClicked = {}
        )
    }
}
