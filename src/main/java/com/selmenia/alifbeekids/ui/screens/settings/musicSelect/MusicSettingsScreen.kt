/*
 * Draws a music on/off settings screen driven by a state object and a one-shot effect flow, both
 * passed in. MusicSettingsScreen reads the fetch state to show an error modal or a fullscreen
 * loader. It turns user taps into Event values through onEventSent, and runs the caller's
 * callbacks when a MusicModeChanged effect arrives. MusicSettingsScreenContent is stateless: it
 * lays out a top bar above the selection content and only forwards callbacks. The preview renders
 * that content with music off.
 */
package com.selmenia.alifbeekids.ui.screens.settings.musicSelect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.FullscreenLoader
import com.selmenia.alifbeekids.ui.common.MusicSettingsContent
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsContract.Effect
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsContract.Event
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsContract.FetchState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsContract.State
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Composable
fun MusicSettingsScreen(
    state: State,
    flow: Flow<Effect>?,
    onEventSent: (Event) -> Unit,
    onShouldUpdateChildren: () -> Unit,
    contentPadding: PaddingValues,
    onMusicUpdated: () -> Unit = {},
    resetSyllabus: () -> Unit,
    onBackClicked: () -> Unit,
) {

    // Keying rememberSaveable on fetchState rebuilds the flag each time the fetch state changes.
    // It is true only for IsLoading whose showLoader is set, so a silent load shows no loader.
    val showLoader by rememberSaveable(
        state.fetchState
    ) {
        val fetchState = state.fetchState
        mutableStateOf(fetchState is FetchState.IsLoading && fetchState.showLoader)
    }

    // The Unit key starts collection once for the life of this composition, so it keeps the flow
    // captured on the first pass. With a null flow, nothing is collected.
    LaunchedEffect(Unit) {
        flow?.onEach { effect ->
            when (effect) {
                // On a mode change the callbacks run in a fixed order: children update, then the
                // music-updated callback, then the syllabus reset.
                MusicSettingsContract.Effect.MusicModeChanged -> {
                    onShouldUpdateChildren()
                    onMusicUpdated()
                    resetSyllabus()

                }
            }
        }?.collect {}
    }

    // The modal shows only for a non-null, non-empty error. Dismissing it sends OnErrorDismissed.
    if (state.fetchState.error.isNullOrEmpty().not()) {
        ErrorModal(
            state.fetchState as UiFetchState,
            onDismiss = {
                onEventSent(Event.OnErrorDismissed)
            }
        )
    }

    if (showLoader) {
        FullscreenLoader()
    }

    // The same delay guards type selection and the back button, so rapid taps on either go through
    // it. The animation-end callback is not delayed.
    val clickDelay = rememberClickDelay()

    // withMusic may be null, and it is passed on as is.
    MusicSettingsScreenContent(
        contentPadding,
        state.withMusic,
        onTypeSelected = { type ->
            clickDelay.invoke {
                onEventSent(Event.OnTypeSelected(type))
            }
        },
        onSelectedAnimEnd = {
            onEventSent(Event.OnSelectedAnimEnd)
        },
        onBackClicked = {
            clickDelay.invoke {
                onBackClicked()
            }
        }
    )

}

/**
 * Holds no state of its own. Every interaction goes out through the lambdas, which lets the
 * preview call it with empty handlers.
 */
@Composable
internal fun MusicSettingsScreenContent(
    values: PaddingValues,
    withMusic: Boolean? = null,
    onTypeSelected: (Boolean) -> Unit,
    onSelectedAnimEnd: () -> Unit,
    onBackClicked: () -> Unit = {},
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        AppTopBar(
            stringResource(R.string.music_setting),
            onBackClicked
        )

        // The screen's content padding is combined with 16dp horizontal and 24dp vertical padding.
        // The current layout direction is passed so start and end sides resolve correctly.
        MusicSettingsContent(
            Modifier
                .fillMaxWidth()
                .padding(
                    values.add(
                        PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                        LocalLayoutDirection.current
                    ),
                ),
            withMusic,
            onTypeSelected,
            onSelectedAnimEnd,
            false
        )

    }

}

/**
 * Previews the stateless content in the light theme with music off and a uniform 16dp padding.
 */
@ThemedPreviewLight
@Composable
fun MusicSettingsContentPreview() {
    AlifBeeKidsTheme {
        MusicSettingsScreenContent(
            values = PaddingValues(16.dp),
            withMusic = false,
            onTypeSelected = {},
            onSelectedAnimEnd = {}
        )
    }
}
