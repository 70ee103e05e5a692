/*
 * Plays a syllabus media activity full screen. MediaScreen takes the selected activity from the
 * state, keeps the display on, collects effects and turns player callbacks into syllabus events.
 * MediaContent lays a loading overlay over ExoMediaPlayer until playback starts. ExoMediaPlayer
 * owns the player, polls its position every 500 ms, hides the controls on its own and passes
 * elapsed time through onTimeChange into totalTime. MediaScreen sends totalTime with the close and
 * end events. A playback error opens a dialog whose confirm navigates to a landscape audio
 * activity and whose dismiss goes back.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.screens.syllabus.media.MediaControls
import com.selmenia.alifbeekids.ui.screens.syllabus.media.MediaPlayer
import com.selmenia.alifbeekids.ui.screens.syllabus.media.rememberExoPlayer
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event.OnActivityClosed
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event.OnActivityLoading
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event.OnVideoEnd
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event.OnVideoError
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.NextActivity
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding
import com.selmenia.alifbeekids.ui.utils.getActivity
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Entry point for the media activity; isCompleted and the elapsed time are sent unchanged with the
 * close and end events.
 */
@Composable
fun MediaScreen(
    state: SyllabusContract.State,
    effectFlow: Flow<SyllabusContract.Effect>?,
    onEventSent: (SyllabusContract.Event) -> Unit,
    isCompleted: Boolean,
    onBackClicked: () -> Unit = {},
    onNavigateNext: (NextActivity.Activity) -> Unit = {}
) {
    // Holds the latest value reported through onTimeChange and starts at 0; being saveable, it
    // keeps its count across configuration changes instead of restarting.
    val totalTime = rememberSaveable { mutableIntStateOf(0) }
    val window = LocalContext.current.getActivity().window
    // Keyed on Unit, so the keep-screen-on flag is added once when the screen enters composition
    // and cleared when it leaves, even if playback never started.
    DisposableEffect(Unit) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    // With no selected activity the screen navigates back during composition and draws nothing;
    // the keep-screen-on effect above is declared before this return, so it is still set up on
    // this path.
    if (state.selectedSubCatAct == null) {
        onBackClicked()
        return
    }

    // System back sends the same close event as the close button but skips the click delay, then
    // navigates back.
    BackHandler {
        onEventSent(OnActivityClosed(isCompleted, totalTime.intValue))
        onBackClicked.invoke()
    }

    // Saveable so an error dialog shown before a rotation is shown again afterwards.
    val isVideoError = rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit so the collector starts once per screen and is not restarted on recomposition;
    // a null flow means no effects are handled.
    LaunchedEffect(Unit) {
        effectFlow?.onEach {
            handleSyllabusEffect(it, onNavigateNext, onBackClicked)
        }?.collect { }
    }

    // The dialog cannot be dismissed by tapping outside; confirm navigates to an Audio activity in
    // landscape mode and dismiss goes back, and both clear the flag so the dialog closes.
    if (isVideoError.value) {
        MessageDialog(
            messageData = MessageDialogData(
                title = stringResource(R.string.error),
                description = stringResource(R.string.internal_server_error),
                buttonText = stringResource(R.string.retry_),
                cancellable = false,
                imageId = R.drawable.ic_bottom_message_parent,
                imageSize = 120.dp,
                showCancelButton = true,
                cancelButtonText = R.string.cancel
            ),
            onConfirmClicked = {
                onNavigateNext.invoke(
                    NextActivity.Activity(
                        type = ActivityType.Audio,
                        screenMode = ActivityScreenMode.Landscape
                    )
                )
                isVideoError.value = false
            },
            onDismissRequest = {
                onBackClicked.invoke()
                isVideoError.value = false
            }
        )
    }
    val clickDelay = rememberClickDelay()

    // The selected activity was checked for null above, so its stream URL, icon and screen mode
    // are read directly; onMediaStarted sends OnActivityLoading(false) once the player reports its
    // start.
    MediaContent(
        mediaUrl = state.selectedSubCatAct.streamUrl,
        iconUrl = state.selectedSubCatAct.iconUrl,
        isPortrait = state.selectedSubCatAct.screenMode == ActivityScreenMode.Portrait,
        onMediaStarted = {
            onEventSent(OnActivityLoading(false))
        },
        onMediaFinished = {
            onEventSent(OnVideoEnd(isCompleted, totalTime.intValue))
        },
        onMediaError = {
            onEventSent(OnVideoError)
            isVideoError.value = true
        },
        onCloseClicked = {
            clickDelay.invoke {
                // Close runs through the click delay, so quick repeated taps are handled by
                // rememberClickDelay rather than firing directly.
                onEventSent(OnActivityClosed(isCompleted, totalTime.intValue))
                onBackClicked.invoke()
            }
        },
        onTimeChange = {
            totalTime.intValue = it
        }
    )
}

/**
 * Stacks the loading overlay above the player; the overlay depends only on isLoading, which starts
 * true and is set false once the player reports its start.
 */
@Composable
private fun MediaContent(
    mediaUrl: String,
    iconUrl: String,
    isPortrait: Boolean,
    onMediaStarted: () -> Unit,
    onMediaFinished: () -> Unit,
    onMediaError: () -> Unit,
    onCloseClicked: () -> Unit,
    onTimeChange: (Int) -> Unit
) {
    // Plain remember, not saveable, so after recreation the overlay shows again until the player
    // starts.
    val isLoading = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The start callback is wrapped so it hides the overlay here and also forwards the start
        // to the caller.
        ExoMediaPlayer(
            mediaUrl = mediaUrl,
            onMediaStarted = {
                isLoading.value = false
                onMediaStarted.invoke()
            },
            onMediaFinished = onMediaFinished,
            onMediaError = onMediaError,
            onCloseClicked = onCloseClicked,
            onTimeChange = onTimeChange
        )
        // Declared after the player in the Box, so it draws on top and covers the player until it
        // fades out.
        AnimatedVisibility(
            visible = isLoading.value,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut(),
            label = "loading_media"
        ) {
            LoadingLayout(
                iconUrl = iconUrl,
                modifier = Modifier.fillMaxSize(),
                isPortrait = isPortrait
            )
        }
    }
}

/**
 * Owns the player and the control overlay; tapping anywhere toggles the controls, and while they
 * show they offer a back button and play, pause and seek.
 */
@Composable
fun ExoMediaPlayer(
    mediaUrl: String,
    onMediaStarted: () -> Unit,
    onMediaFinished: () -> Unit,
    onMediaError: () -> Unit,
    onCloseClicked: () -> Unit,
    onTimeChange: (Int) -> Unit
) {
    // Set true by the player's start callback; it keys both the position poll and TimerInSeconds.
    val videoReady = remember { mutableStateOf(false) }
    // Once true the position poll loop stops, so position and progress keep their last values.
    val videoEnded = remember { mutableStateOf(false) }
    // Fraction of the media played, from 0 to 1, passed to MediaControls.
    val playerProgressPercentage = remember { mutableFloatStateOf(0f) }
    val playerCurrentPositionMs = remember { mutableLongStateOf(0L) }
    val isMediaPlaying = remember { mutableStateOf(false) }
    val showMediaControls = remember { mutableStateOf(false) }
    // True while the seek bar is being dragged and cleared when the seek is made; it stops the
    // controls from hiding mid-drag.
    val mediaControlIsInUse = remember { mutableStateOf(false) }

    val player = rememberExoPlayer(
        mediaUrl = mediaUrl,
        onStart = {
            videoReady.value = true
            showMediaControls.value = true
            onMediaStarted.invoke()
        },
        onEnd = {
            videoEnded.value = true
            onMediaFinished.invoke()
        },
        onError = {
            onMediaError.invoke()
        },
        onPlayingChanged = { isPlaying ->
            isMediaPlaying.value = isPlaying
        }
    )

    // Keyed on videoReady, so the loop starts when the player reports its start; the loop
    // condition is re-read every pass, and the effect runs on Dispatchers.Main.immediate so the
    // player is read on the main thread.
    LaunchedEffect(key1 = videoReady.value) {
        withContext(Dispatchers.Main.immediate) {
            // Keeps the position and progress in sync with the player while the media runs
            while (videoReady.value && !videoEnded.value) {
                playerCurrentPositionMs.longValue = player.currentPosition
                // Skips the division until the duration is known and positive; for example,
                // position 30000 ms of 120000 ms gives 0.25.
                if (player.duration > 0) {
                    playerProgressPercentage.floatValue =
                        player.currentPosition.toFloat() / player.duration
                }
                // Two updates a second are enough for the position label and the seek bar.
                delay(500)
            }
        }
    }

    // Hides the controls after a while unless they are being used
    LaunchedEffect(key1 = showMediaControls.value) {
        // Checks every 500 ms; when the controls are idle it waits another 3500 ms and hides them
        // if they are still idle, about 4 s in all. Hiding changes the key and ends the loop, and
        // tapping to show them again starts a fresh effect.
        while (showMediaControls.value) {
            delay(500)
            if (!mediaControlIsInUse.value) {
                delay(3500)
                if (!mediaControlIsInUse.value) {
                    showMediaControls.value = false
                }
            }
        }
    }

    // Receives readiness and the callback, so the elapsed time it reports reaches MediaScreen's
    // totalTime.
    TimerInSeconds(videoReady.value, onTimeChange)

    // A null indication makes the tap-to-toggle area show no ripple over the video.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                showMediaControls.value = !showMediaControls.value
            },
        contentAlignment = Alignment.Center
    ) {

        MediaPlayer(
            modifier = Modifier.fillMaxSize(),
            shutterColor = MaterialTheme.colorScheme.background,
            exoPlayer = player
        )
        AnimatedVisibility(
            visible = showMediaControls.value,
            modifier = Modifier
                .fillMaxSize()
                .displayCutoutPadding(PaddingValues(16.dp)),
            enter = fadeIn(),
            exit = fadeOut(),
            label = "animate_media_controls"
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Rotated 180 degrees in right-to-left layouts so the back arrow points toward the
                // leading edge.
                CircleButton(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .rotate(
                            degrees = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 180f else 0f
                        ),
                    icon = painterResource(R.drawable.ic_back),
                ) {
                    onCloseClicked.invoke()
                }
                // The seek callback gets a fraction and scales it by the duration, for example 0.5
                // of 120000 ms seeks to 60000 ms; the play/pause button plays when isMediaPlaying
                // is false and pauses otherwise.
                MediaControls(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    isPlaying = isMediaPlaying.value,
                    currentPosition = playerCurrentPositionMs.longValue,
                    playedPercentage = playerProgressPercentage.floatValue,
                    onControlSeek = { pos ->
                        mediaControlIsInUse.value = false
                        player.seekTo((player.duration * pos).toLong())
                    },
                    onControlIsDragging = {
                        mediaControlIsInUse.value = true
                    },
                    onPlayPauseClicked = {
                        if (!isMediaPlaying.value) {
                            player.play()
                            return@MediaControls
                        }
                        player.pause()
                    }
                )
            }
        }
    }
}

/**
 * Preview with an empty media URL and isLoading starting false, so the loading overlay stays
 * hidden unless the start callback runs.
 */
@ThemedPreviewLightLandscape
@Composable
fun MediaContentPreview() {
    AlifBeeKidsTheme {
        val isLoading = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.TopStart
        ) {
            ExoMediaPlayer(
                mediaUrl = "",
                onMediaStarted = { isLoading.value = false },
                onMediaFinished = { },
                onMediaError = { },
                onCloseClicked = { },
                onTimeChange = {}
            )
            AnimatedVisibility(
                visible = isLoading.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut(),
                label = "loading_media"
            ) {
                LoadingLayout(
                    iconUrl = "",
                    modifier = Modifier.fillMaxSize(),
                    isPortrait = false
                )
            }
        }
    }
}
