/*
 * Shows a splash screen that plays a bundled video full screen with ExoPlayer. It can also show an
 * app update dialog or an error modal, driven by a SplashContract state and a one-shot effect
 * flow. SplashScreen collects effects to either start the notification permission check or open
 * the update dialog, and it reports results back through onEventSent. It navigates on once the
 * state marks both the API calls and the video as finished. FullScreenVideoPlayer owns one
 * remembered player, reports playback end or failure as onVideoEnd, and releases the player when
 * it leaves composition.
 */
package com.selmenia.alifbeekids.ui.screens.splash

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.common.PermissionState
import com.selmenia.alifbeekids.ui.common.isGranted
import com.selmenia.alifbeekids.ui.common.rememberPermissionState
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.SplashContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.openSafeUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Composable
fun SplashScreen(
    state: SplashContract.State,
    effectFlow: Flow<SplashContract.Effect>?,
    onEventSent: (event: SplashContract.Event) -> Unit,
    onLater: () -> Unit = {},
    pearsonSplashNavigate: () -> Unit = {},
    onUnAuthNavigate: () -> Unit = {},
) {
    // Plain remember state set by the AppUpdate effect; it survives recomposition but, not being
    // saveable, is reset when the activity is recreated.
    var appUpdateDialog by remember { mutableStateOf(false) }
    var appForceUpdate by remember { mutableStateOf(false) }
    // Only Android 13+ has a runtime POST_NOTIFICATIONS permission, so older versions get null.
    // The result callback ignores both of its arguments, so OnPermissionChecked is sent whether
    // the user grants or denies.
    val permissionState: PermissionState? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS) { _, _ ->
            onEventSent(SplashContract.Event.OnPermissionChecked)
        }
    } else null

    // Check if the layout is in portrait mode
    val configuration = LocalConfiguration.current
    // Early return in landscape: effect collection, error handling, navigation and the video are
    // all skipped until the device is back in portrait.
    if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
        return Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.secondary)
        )
    }

    val uriHandler = LocalUriHandler.current
    // Triggered Effects set
    LaunchedEffect(effectFlow) {
        // A null flow is skipped. Because effectFlow is the LaunchedEffect key, collection
        // restarts whenever a different flow instance is passed.
        effectFlow?.onEach {
            when (it) {
                SplashContract.Effect.CheckNotificationPermission -> {
                    checkNotificationPermission(
                        permissionState = permissionState,
                        onPermissionChecked = {
                            onEventSent(SplashContract.Event.OnPermissionChecked)
                        }
                    )
                }
                is SplashContract.Effect.AppUpdate -> {
                    // forceUpdate chooses the dialog texts and decides whether Later closes the
                    // dialog or hands off to the caller's onLater.
                    appForceUpdate = it.forceUpdate
                    appUpdateDialog = true
                }
            }
        }?.collect { /* do nothing */ }
    }
    val error = state.fetchState.error
    if (!error.isNullOrEmpty()) {
        // Exact match on this error string navigates away instead of showing the modal.
        // LaunchedEffect(Unit) fires once while this branch stays composed.
        if (error == "unauthorized_error") {
            LaunchedEffect(Unit) {
                onUnAuthNavigate()
            }
        } else {
            // Retry maps the fetch state subtype to the event that repeats that request, for
            // example FetchDateError resends FetchDate. Dismissing does nothing here.
            ErrorModal(
                fetchState = state.fetchState,
                onDismiss = {},
                onRetry = {
                    when (it) {
                        is SplashContract.FetchState.InitialParamsError -> {
                            onEventSent(SplashContract.Event.FetchInitialParams)
                        }

                        is SplashContract.FetchState.FetchDateError -> {
                            onEventSent(SplashContract.Event.FetchDate)
                        }
                    }
                }
            )
        }
    }
    // Keyed only on pearsonSplashNavigate, so the two flags are checked on first composition and
    // when that key changes, not when the flags alone change.
    LaunchedEffect(state.pearsonSplashNavigate) {
        if (state.splashApisCallFinished && state.splashVideoWatched) {
            pearsonSplashNavigate()
        }
    }
    SplashScreenContent(
        showUpdateDialog = appUpdateDialog,
        forceUpdate = appForceUpdate,
        onUpdate = {
            uriHandler.openSafeUri(state.updateStoreUrl)
        },
        onLater = {
            if (appForceUpdate) {
                // With a forced update the caller decides what Later means. Otherwise the dialog
                // closes and the flow moves on to the notification permission step.
                onLater()
            } else {
                appUpdateDialog = false
                onEventSent(SplashContract.Event.OnCheckNotificationPermission)
            }

        },
        onVideoEnd = {
            onEventSent(SplashContract.Event.SplashVideoWatched)
        }
    )
}

/**
 * Reports success right away if notifications are allowed or the device is below Android 13;
 * otherwise it launches the request, whose callback sends the event. If permissionState is null on
 * Android 13+, neither path runs.
 */
fun checkNotificationPermission(
    permissionState: PermissionState?,
    onPermissionChecked: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (permissionState?.status?.isGranted() == true) {
            onPermissionChecked()
        } else {
            permissionState?.launchPermissionRequest()
        }
    } else {
        // No runtime notification permission before Android 13
        onPermissionChecked()
    }
}

@Composable
fun SplashScreenContent(
    showUpdateDialog: Boolean = false,
    forceUpdate: Boolean = false,
    onUpdate: () -> Unit = {},
    onLater: () -> Unit = {},
    onVideoEnd: () -> Unit = {},
) {
    val context = LocalContext.current

    // Forced dialogs cannot be cancelled and show no cancel button, leaving only Update; any
    // dismiss request goes to onLater.
    if (showUpdateDialog) {
        val title = stringResource(
            if (forceUpdate) R.string.update_required
            else R.string.new_version_available
        )
        val message = stringResource(
            if (forceUpdate) R.string.visit_to_update
            else R.string.new_version_available_to_update
        )

        MessageDialog(
            messageData = MessageDialogData(
                title = title,
                description = message,
                buttonText = stringResource(R.string.update),
                cancellable = !forceUpdate,
                showCancelButton = !forceUpdate,
                cancelButtonText = R.string.later,
            ),
            onConfirmClicked = onUpdate,
            onDismissRequest = onLater,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.secondary),
        contentAlignment = Alignment.Center
    ) {
        // An android.resource URI built from the package name and raw resource id lets ExoPlayer
        // read the video packaged in the app.
        val videoUrl = "android.resource://${context.packageName}/${R.raw.splash_video_new}"

        FullScreenVideoPlayer(
            videoUrl = videoUrl,
            context = context,
            onVideoEnd = onVideoEnd
        )
    }
}


@Composable
fun FullScreenVideoPlayer(
    videoUrl: String,
    context: Context,
    onVideoEnd: () -> Unit
) {
    // remember has no keys, so the same player is kept across recompositions even if videoUrl
    // changes.
    val exoPlayer = remember {
        createExoPlayer(context, videoUrl)
    }
    // Both a normal end and any playback error count as the video ending, so a broken video still
    // lets the splash flow continue. On dispose the listener is removed and the player released,
    // after which this instance cannot play again.
    DisposableEffect(Unit) {
        val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    onVideoEnd()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                onVideoEnd()
            }
        }
        exoPlayer.addListener(playerListener)
        onDispose {
            exoPlayer.removeListener(playerListener)
            exoPlayer.release()
        }
    }
    // Read during composition because CompositionLocals are unavailable inside the AndroidView
    // factory, which runs only once.
    val shutterColor = LocalCustomColors.current.malibu.toArgb()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { createPlayerView(context, exoPlayer, shutterColor) },
            modifier = Modifier.fillMaxSize()
        )
    }
}

fun createExoPlayer(context: Context, videoUrl: String): ExoPlayer {
    // Builds the player with a single media item, prepares it and starts playback as soon as it is
    // ready, at volume 0.6 on the 0 to 1 scale.
    return ExoPlayer.Builder(context).build().apply {
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        setMediaItem(mediaItem)
        prepare()
        playWhenReady = true
        volume = 0.6F
    }
}

fun createPlayerView(
    context: Context,
    exoPlayer: ExoPlayer,
    shutterColor: Int
): PlayerView {
    return PlayerView(context).apply {
        setShutterBackgroundColor(shutterColor)
        // No playback controls are shown. Zoom mode fills the screen and crops edges to keep the
        // aspect ratio. The shutter color shows until the first frame renders.
        useController = false
        player = exoPlayer
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }
}

@ThemedPreviewLight
@Composable
fun SplashScreenContentPreview() {
    AlifBeeKidsTheme {
        // Uses all defaults, so the preview shows only the video box with no update dialog.
        SplashScreenContent(onVideoEnd = {})
    }
}
