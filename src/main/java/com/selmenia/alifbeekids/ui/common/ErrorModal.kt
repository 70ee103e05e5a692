/*
 * Shows an error dialog for a fetch state and plays an alert sound when it enters composition. A
 * saved local flag hides the dialog after a dismiss or a retry. A retry on "unauthorized_error"
 * opens MainActivity on a cleared stack instead of calling onRetry.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.screens.main.MainActivity
import com.selmenia.alifbeekids.ui.utils.getActivity
import com.selmenia.alifbeekids.ui.utils.rememberAudioHelper
import com.selmenia.alifbeekids.utils.Utils

@Composable
fun ErrorModal(
    fetchState: UiFetchState,
    title: String = stringResource(R.string.error),
    description: String? = null,
    buttonText: String = stringResource(R.string.ok_),
    cancelable: Boolean = false,
    onDismiss: () -> Unit = {},
    onRetry: (UiFetchState) -> Unit = {}
) {
    // Saveable, so a dismissed modal stays hidden after activity recreation; starting true shows
    // it on first composition.
    val show = rememberSaveable { mutableStateOf(true) }
    val audioHelper = rememberAudioHelper()



    // Keyed on Unit, the sound plays once per entry into composition, not on recompositions; a
    // null helper skips it.
    LaunchedEffect(Unit) {
        audioHelper?.playAudioFromResources(R.raw.alert)
    }
    if (show.value) {
        val context = LocalContext.current
        // A given description replaces the error's message. A null error falls back to the
        // "internal_server_error" message key.
        val data = MessageDialogData(
            title,
            description ?: stringResource(
                Utils.getErrorKeyResIdByName(
                    fetchState.error ?: "internal_server_error",
                    context
                )
            ),
            buttonText,
            cancelable
        )
        // Keys include show and onRetry, so the wrapper is rebuilt whenever they change and never
        // calls a stale callback.
        val onRetryWrapper = remember(fetchState, context, show, onRetry) {
            fun() {
                // Unauthorized errors navigate without hiding the dialog or calling onRetry.
                when (fetchState.error) {
                    "unauthorized_error" -> {
                        Utils.goToActivityWithClearStack(context.getActivity(), MainActivity::class.java)
                    }
                    else -> {
                        // Hidden before onRetry runs, so a new fetch state shows a fresh modal
                        // rather than this one.
                        show.value = false;
                        onRetry(fetchState)
                    }
                }
            }
        }
        val onDismissWrapper = remember(onDismiss, show) {
            fun() {
                show.value = false
                onDismiss()
            }
        }
        MessageDialog(data, onRetryWrapper, onDismissWrapper)
    }
}
