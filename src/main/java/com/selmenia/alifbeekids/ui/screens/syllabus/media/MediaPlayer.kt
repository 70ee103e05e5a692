/*
 * Plays a media URL through a player that one composable creates and another displays.
 * rememberExoPlayer builds a single ExoPlayer and loads the URL as a media item each time it
 * changes. It calls onStart and onEnd at most once per URL, and forwards errors and playing-state
 * changes. MediaPlayer shows the player in a PlayerView and starts or stops playback with the
 * lifecycle. The player is released when rememberExoPlayer leaves composition, so MediaPlayer must
 * not use it after that.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Displays a media item by rendering using an [ExoPlayer] wrapped by a [PlayerView].
 */
@Composable
fun MediaPlayer(
    modifier: Modifier = Modifier,
    shutterColor: Color,
    exoPlayer: ExoPlayer,
) {
    // The Unit key keeps this from restarting on recomposition, so playback stops on pause or
    // dispose and resumes only on resume.
    LifecycleResumeEffect(Unit) {
        exoPlayer.playWhenReady = true
        onPauseOrDispose { exoPlayer.playWhenReady = false }
    }

    // The factory runs once, and there is no update block, so later changes to shutterColor or
    // exoPlayer are not applied to the view.
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                setShutterBackgroundColor(shutterColor.toArgb())
                player = exoPlayer
                setUseController(false)
            }
        },
        modifier = modifier,
    )
}

/**
 * Return a remembered [ExoPlayer].
 * Keyed over [mediaUrl], so passing a new media URL sets a new media item on the player, starting playback.
 */
@Composable
fun rememberExoPlayer(
    mediaUrl: String,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    onError: (PlaybackException) -> Unit,
    onPlayingChanged: (Boolean) -> Unit,
): ExoPlayer {
    // These are saveable, so after a configuration change the rebuilt player does not fire onStart
    // or onEnd again for the same URL.
    var videoReady by rememberSaveable { mutableStateOf(false) }
    var videoEnded by rememberSaveable { mutableStateOf(false) }
    var flaggedUrl by rememberSaveable { mutableStateOf(mediaUrl) }

    val context = LocalContext.current
    val player =
        remember {
            ExoPlayer.Builder(context)
                .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                .build()
        }

    val item = remember(mediaUrl) { MediaItem.fromUri(mediaUrl) }

    LaunchedEffect(item) {
        // Flags reset only for a new URL, while the item is still reloaded after recreation with
        // the same one.
        if (flaggedUrl != mediaUrl) {
            flaggedUrl = mediaUrl
            videoReady = false
            videoEnded = false
        }
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
    }

    // The listener keeps the callbacks from the first composition, because the Unit key never
    // re-runs this effect.
    DisposableEffect(Unit) {
        val listener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // STATE_READY recurs after buffering or seeking, and the flag keeps onStart to
                    // one call per URL.
                    if (playbackState == Player.STATE_READY && !videoReady) {
                        videoReady = true
                        onStart()
                    } else if (playbackState == Player.STATE_ENDED && !videoEnded) {
                        videoEnded = true
                        onEnd()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    onError(error)
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    onPlayingChanged(isPlaying)
                }
            }

        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    return player
}
