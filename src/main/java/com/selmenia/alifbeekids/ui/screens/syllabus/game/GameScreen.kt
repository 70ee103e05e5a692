/*
 * Hosts a downloadable web game for the selected syllabus activity. GameScreen reads the activity
 * from the syllabus state and starts a download when one is needed. It collects one-shot effects
 * to navigate or to raise error dialogs, then shows GameScreenContent once no download is pending.
 * GameScreenContent wraps GameWebView and a close button, and passes the game's start, level,
 * finish and error callbacks back up, where they become SyllabusContract events. A level counter
 * fed by TimerInSeconds is shared by the back handler, the close button and the game callbacks, so
 * every close or finish event carries the current level.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.screens.syllabus.TimerInSeconds
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding
import com.selmenia.alifbeekids.ui.utils.getActivity
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Draws nothing and leaves at once when no activity is selected. A loading overlay covers the game
 * until the web view reports that the game has started.
 */
@Composable
fun GameScreen(
    state: SyllabusContract.State,
    flow: Flow<SyllabusContract.Effect>?,
    onEventSent: (event: SyllabusContract.Event) -> Unit,
    isAdmin: Boolean,
    isFullVolume: Boolean,
    isPremium: Boolean,
    isPortrait: Boolean,
    isPathCat: Boolean,
    fromSubCat: Boolean,
    onBackClicked: () -> Unit,
    onUnlockNextActivity: (activity: SyllabusContract.NextActivity.Activity) -> Unit,
) {

    // The retry dialog shows only while this holds a URL, and that URL is resent on retry. Being
    // saveable, it survives configuration changes.
    val failedGameUrl: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val showDownloadErrorNoSpace: MutableState<Boolean> = rememberSaveable {
        mutableStateOf(false)
    }
    // Written by TimerInSeconds through levelChanged and reset to 0 by timeUpFinished. It is read
    // when building the close, finish and level-finished events.
    val level: MutableIntState = rememberSaveable { mutableIntStateOf(0) }
    // Set to true when a level finishes and handed to the timer, whose timeUpFinished callback
    // sets it back to false. Unlike level, it is not saveable.
    val isTimeUp = remember { mutableStateOf(false) }
    val selectedAct = state.selectedSubCatAct
    if (selectedAct == null) {
        onBackClicked.invoke()
        return
    }
    // Registered before the orientation check below, so back still reports the close with the
    // current level even while the screen waits for rotation.
    BackHandler {
        onEventSent(SyllabusContract.Event.OnActivityClosed(fromSubCat, level.intValue))
        onBackClicked.invoke()
    }
    // When the game needs portrait and the device is not in portrait yet, the screen stops here
    // without starting effects or drawing anything. It continues after the rotation causes
    // recomposition.
    if (isPortrait && LocalConfiguration.current.orientation != Configuration.ORIENTATION_PORTRAIT) return

    // Keyed on Unit, so the effect flow is collected once for as long as this composable stays in
    // the composition. A null flow is skipped by the safe calls. Effects other than the three
    // handled here are ignored.
    LaunchedEffect(Unit) {
        flow?.onEach {
            when (it) {
                is SyllabusContract.Effect.OnActivityFinishNavigate -> {
                    when (val nextAct = it.nextActivity) {
                        is SyllabusContract.NextActivity.Activity -> onUnlockNextActivity.invoke(nextAct)
                        SyllabusContract.NextActivity.Empty -> onBackClicked.invoke()
                    }
                }

                is SyllabusContract.Effect.DownloadError -> {
                    // Storing the URL makes the retry dialog below appear on the next
                    // recomposition.
                    failedGameUrl.value = it.gameUrl
                }

                // DownloadErrorNoSpace is matched as a single value, not by type, so it carries no
                // data.
                SyllabusContract.Effect.DownloadErrorNoSpace -> {
                    showDownloadErrorNoSpace.value = true
                }

                else -> {}
            }
        }?.collect()
    }

    val context = LocalContext.current
    val isLoadingVisible = rememberSaveable { mutableStateOf(true) }
    val showServerError = rememberSaveable { mutableStateOf(false) }

    // Recomputed when oldVersion or showServerError changes. For example, an activity that needs
    // download gives false while a server error is flagged, and true again once the flag is
    // cleared.
    val needDownload = remember(selectedAct.oldVersion, showServerError.value) {
        mutableStateOf(selectedAct.needDownload && !showServerError.value)
    }

    // Runs on every lifecycle start and again whenever needDownload changes. It sends the app's
    // internal files directory together with the external cache directory, which may be null. The
    // stop block is empty because there is nothing to undo.
    LifecycleStartEffect(needDownload.value) {
        if (needDownload.value) {
            val downloadDir = context.getActivity().filesDir.absolutePath
            val cacheDir = context.getActivity().externalCacheDir?.absolutePath
            onEventSent(SyllabusContract.Event.OnDownloadGame(downloadDir, cacheDir))
        }
        onStopOrDispose { }
    }
    // Retry and dismiss behave the same here: both clear the error in the view model and leave the
    // screen, so the game is not reloaded from this modal.
    if (!state.fetchState.error.isNullOrEmpty()) {
        ErrorModal(fetchState = state.fetchState, onRetry = {
            onEventSent(SyllabusContract.Event.OnErrorDismissed)
            onBackClicked.invoke()
        }, onDismiss = {
            onEventSent(SyllabusContract.Event.OnErrorDismissed)
            onBackClicked.invoke()
        })
    }
    // Confirm resends the download using the stored URL and then clears it, which closes the
    // dialog. Dismiss leaves the screen and also clears the URL.
    if (failedGameUrl.value.isNotEmpty()) {
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.error),
                description = stringResource(R.string.error_while_downloading),
                buttonText = stringResource(R.string.retry_),
                false,
                imageId = R.drawable.ic_bottom_message_parent,
                imageSize = 120.dp,
                showCancelButton = true,
                cancelButtonText = R.string.cancel
            ), onConfirmClicked = {
                val downloadDir = context.getActivity().filesDir.absolutePath
                val cacheDir = context.getActivity().externalCacheDir?.absolutePath
                onEventSent(
                    SyllabusContract.Event.OnRetryDownloadGame(
                        downloadDir,
                        cacheDir,
                        failedGameUrl.value
                    )
                )
                failedGameUrl.value = ""
            }, onDismissRequest = {
                onBackClicked.invoke()
                failedGameUrl.value = ""
            })
    }
    // Both buttons leave the screen and reset the flag, because there is no retry path for missing
    // space.
    if (showDownloadErrorNoSpace.value) {
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.error),
                description = stringResource(R.string.not_enough_space),
                buttonText = stringResource(R.string.ok_),
                false,
                imageId = R.drawable.ic_bottom_message_parent,
                imageSize = 120.dp,
            ), onConfirmClicked = {
                onBackClicked.invoke()
                showDownloadErrorNoSpace.value = false
            }, onDismissRequest = {
                onBackClicked.invoke()
                showDownloadErrorNoSpace.value = false
            })
    }
    // Confirm only clears the flag. needDownload is keyed on that flag, so clearing it recomputes
    // needDownload, and a new download can start through LifecycleStartEffect. Dismiss leaves
    // without clearing the flag.
    if (showServerError.value) {
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.error),
                description = stringResource(R.string.internal_server_error),
                buttonText = stringResource(R.string.retry_),
                false,
                imageId = R.drawable.ic_bottom_message_parent,
                imageSize = 120.dp,
                showCancelButton = true,
                cancelButtonText = R.string.cancel
            ), onConfirmClicked = {
                showServerError.value = false

            }, onDismissRequest = {
                onBackClicked.invoke()
            })
    }

    // The timer runs only after the loading overlay is hidden, which happens in onGameStarted.
    TimerInSeconds(
        isTimerRunning = !isLoadingVisible.value,
        levelChanged = {
            level.intValue = it
        }, isTimeUp = isTimeUp.value, timeUpFinished = {
            // To show for next screen
            level.intValue = 0
            isTimeUp.value = false
        }
    )
    // The close button and the overlay's back button both pass their actions through this value.
    val clickableModifier = rememberClickDelay()
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The game is composed only after no download is needed. The keyed effect sends
        // loading=true once each time this branch enters the composition.
        if (!needDownload.value) {
            LaunchedEffect(Unit) {
                onEventSent(
                    SyllabusContract.Event.OnActivityLoading(
                        loading = true
                    )
                )
            }
            // A level finish sends the event and then sets isTimeUp, so the timer can finish its
            // time-up cycle and reset the level to 0. A game error sends the event and raises the
            // server-error dialog.
            GameScreenContent(selectedAct,
                onCloseClicked = {
                    clickableModifier {
                        // The close event is sent before navigating back, while level still holds
                        // its current value.
                        onEventSent(
                            SyllabusContract.Event.OnActivityClosed(
                                fromSubCat, level.intValue
                            )
                        )
                        onBackClicked()
                    }
                },
                onGameStarted = {
                    onEventSent(SyllabusContract.Event.OnGameStarted)
                    isLoadingVisible.value = false
                },
                onGameFinished = {
                    onEventSent(
                        SyllabusContract.Event.OnGameFinished(
                            fromSubCat, level.intValue
                        )
                    )
                }, onLevelFinished = {
                    onEventSent(
                        SyllabusContract.Event.OnGameLevelFinished(
                            fromSubCat, level.intValue, isPathCat
                        )
                    )
                    isTimeUp.value = true
                }, onError = {
                    onEventSent(SyllabusContract.Event.OnGameError(it))
                    showServerError.value = true
                }, isAdmin = isAdmin, isSound = isFullVolume, isPremium = isPremium,
                showLevel = isPathCat,
                childId = state.selectedChild.childId, gender = state.selectedChild.gender
            )
        }
        // The overlay fades in and out over 300 ms. The second argument tells LoadingGame whether
        // the download phase is over, and the fourth tells it whether the activity runs in
        // portrait.
        AnimatedVisibility(
            visible = isLoadingVisible.value,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            LoadingGame(selectedAct.iconUrl, !needDownload.value, state.downloadingGame,
                selectedAct.screenMode == ActivityScreenMode.Portrait, onBackClicked = {
                    clickableModifier { onBackClicked.invoke() }
                })
        }
    }
}

/**
 * Takes a BoxScope receiver so the close button can be aligned inside the parent Box.
 */
@Composable
private fun BoxScope.GameScreenContent(
    act: SubCatAct,
    isAdmin: Boolean,
    isSound: Boolean,
    showLevel: Boolean,
    childId: Long,
    gender: GenderEnum,
    isPremium: Boolean,
    onCloseClicked: () -> Unit,
    onGameStarted: () -> Unit,
    onLevelFinished: () -> Unit,
    onGameFinished: () -> Unit,
    onError: (GameError) -> Unit
) {
    // The first argument joins the activity id and version, so id 12 at version 3 gives "12_3".
    // The academic level is passed only when showLevel is set and is empty otherwise. The console
    // is enabled only for admins.
    GameWebView(
        act.activityId.toString() + "_" + act.version,
        childId = childId,
        backgroundSound = isSound,
        gender = gender,
        isPremium = isPremium,
        academicLevel = if (showLevel) act.level else "",
        enableConsole = isAdmin, onGameStarted = onGameStarted,
        onGameLevelFinished = onLevelFinished, onGameFinished = onGameFinished, onGameError = onError
    )
    // Pinned to the top-left and padded 16 dp around any display cutout, so it sits over the web
    // view without being hidden by the cutout.
    Box(
        modifier = Modifier
            .displayCutoutPadding(PaddingValues(16.dp))
            .align(AbsoluteAlignment.TopLeft),
        contentAlignment = Alignment.Center
    ) {
        // The click passes null where an indication would go, and onCloseClicked supplies the
        // delayed close.
        Image(
            painter = painterResource(R.drawable.ic_red_cancel),
            contentDescription = "",
            modifier = Modifier
                .size(36.dp)
                .clickableSound(remember { MutableInteractionSource() }, null, onClick = onCloseClicked)
        )
    }
}

@Preview
@Composable
fun GameScreenPreview() {
    // The theme wrapper is empty, so this preview shows no content from this file.
    AlifBeeKidsTheme {
    }
}
