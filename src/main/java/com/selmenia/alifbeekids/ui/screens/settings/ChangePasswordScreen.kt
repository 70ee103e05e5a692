/*
 * Runs a two-step password change: the first step asks for the current password, and the second
 * asks for a new password and its confirmation. ChangePasswordScreen turns effects from the flow
 * into three dialog flags. It shows an error modal while the fetch state carries an error, and it
 * forwards button clicks to onEventSent. ChangePasswordScreenContent derives the button state from
 * the fetch state and slides between OldPassScreen and NewPassScreen as screenData changes. The
 * current password typed in step one is held here so step two can pair it with the new one, so
 * OnContinueOldClicked has to happen before OnContinueNewClicked.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.auth.ChangePasswordReq
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePassScreen
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePassTypeScreen
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.getTransitionDirection
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import com.selmenia.alifbeekids.utils.validatePassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Duration in milliseconds given to tween for both the slide-in and the slide-out, so both halves
 * of a step change end together.
 */
private const val CONTENT_ANIMATION_DURATION = 300

/**
 * Holds the dialog flags and the remembered old password, and wires the view model contract to the
 * stateless content below; effects only open dialogs, while screen changes come in through
 * state.screenData.
 */
@Composable
fun ChangePasswordScreen(
    state: ChangePasswordContract.State,
    effectFlow: Flow<ChangePasswordContract.Effect>?,
    onEventSent: (event: ChangePasswordContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onDone: () -> Unit = {},
    onBackClicked: () -> Unit,
) {

    // The old password from the first step, needed for the final change request
    var oldPassword by remember { mutableStateOf("") }
    // Each flag drives one dialog below. An effect sets it to true, and that dialog's dismiss or
    // confirm callback sets it back to false, so repeated effects while a dialog is open leave a
    // single dialog.
    var wrongPasswordDialog by remember { mutableStateOf(false) }
    var passwordChangedDialog by remember { mutableStateOf(false) }
    var passwordNotChangedDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so collection starts once when this composable enters composition and is
    // cancelled when it leaves; a null effectFlow skips collection entirely.
    LaunchedEffect(Unit) {
        // The work happens in onEach; the empty collect at the end only drives the flow.
        effectFlow?.onEach { effect ->
            when (effect) {

                ChangePasswordContract.Effect.WrongPassword -> {
                    wrongPasswordDialog = true
                }

                ChangePasswordContract.Effect.PasswordChanged -> {
                    passwordChangedDialog = true
                }

                ChangePasswordContract.Effect.PasswordNotChanged -> {
                    passwordNotChangedDialog = true
                }

            }
        }?.collect { }
    }

    if (wrongPasswordDialog) {
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.error),
                description = stringResource(R.string.wrong_old_password),
                buttonText = stringResource(R.string.ok_)
            ),
            onDismissRequest = { wrongPasswordDialog = false },
            onConfirmClicked = { wrongPasswordDialog = false },
        )
    }

    // On success, both dismissing and confirming the dialog clear the flag and then call onDone,
    // so the caller is told the flow finished whichever way the dialog closes.
    if (passwordChangedDialog) {
        MessageDialog(
            MessageDialogData(
                title = "",
                description = stringResource(R.string.password_changed_success),
                imageId = R.drawable.ic_bottom_message_parent,
                buttonText = stringResource(R.string.done)
            ),
            onDismissRequest = {
                passwordChangedDialog = false
                onDone()
            },
            onConfirmClicked = {
                passwordChangedDialog = false
                onDone()
            },
        )
    }

    if (passwordNotChangedDialog) {
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.error),
                description = stringResource(R.string.password_not_changed),
                buttonText = stringResource(R.string.ok_)
            ),
            onDismissRequest = { passwordNotChangedDialog = false },
            onConfirmClicked = { passwordNotChangedDialog = false },
        )
    }

    // The modal stays while fetchState.error is non-null and non-empty. Retry sends
    // OnErrorDismissed instead of repeating a request, so the modal goes away only once the view
    // model clears the error in state.
    if (!state.fetchState.error.isNullOrEmpty()) {
        ErrorModal(
            state.fetchState,
            onRetry = {
                onEventSent(ChangePasswordContract.Event.OnErrorDismissed)
            },
        )
    }

    // Every click callback passed to the content below runs its handling inside this delay
    // wrapper.
    val delay = rememberClickDelay()

    ChangePasswordScreenContent(
        state.screenData,
        contentPadding,
        state.fetchState,
        onContinueOldClicked = {
            delay {
                // Stored before sending the event because the NewPass step builds
                // ChangePasswordReq from it. It lives in remember state here, so it survives the
                // step animation but not this composable leaving composition.
                oldPassword = it
                onEventSent(ChangePasswordContract.Event.OnContinueOldClicked(it))
            }
        },
        onContinueNewClicked = {
            delay {
                // Only the new password arrives from NewPassScreen; entering "a1" then "b2" sends
                // ChangePasswordReq("a1", "b2") with the remembered old value first.
                onEventSent(
                    ChangePasswordContract.Event.OnContinueNewClicked(
                        ChangePasswordReq(oldPassword, it)
                    )
                )
            }
        },
        onBackClicked = { delay { onBackClicked() } },
    )
}

/**
 * Has no state of its own beyond the derived button state. Every callback has a default, so the
 * previews can render it with just screenData and padding.
 */
@Composable
fun ChangePasswordScreenContent(
    screenData: ChangePassScreen,
    contentPadding: PaddingValues,
    state: ChangePasswordContract.FetchState = ChangePasswordContract.FetchState.NoFetch,
    onContinueOldClicked: (String) -> Unit = {},
    onContinueNewClicked: (String) -> Unit = {},
    onBackClicked: () -> Unit = {},
) {

    var buttonState by remember { mutableStateOf(PressableButtonState.Enabled) }

    // Recomputed on each recomposition, so the remembered initial value never survives. The button
    // shows loading only for IsLoading with isLoading true; NoFetch and error states both give
    // Enabled.
    buttonState = if (state is ChangePasswordContract.FetchState.IsLoading && state.isLoading) {
        PressableButtonState.Loading
    } else {
        PressableButtonState.Enabled
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTopBar(stringResource(R.string.change_password), onBackClicked)

        // A new screenData value starts a transition, and the slide direction comes from comparing
        // the old and new screenIndex. Both the entering and leaving content move the same
        // direction, e.g. index 0 to 1 in the previews.
        AnimatedContent(
            targetState = screenData,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(contentPadding),
            transitionSpec = {
                val screenTransitionAnimationSpec = tween<IntOffset>(CONTENT_ANIMATION_DURATION)
                val direction = getTransitionDirection(
                    initialState.screenIndex,
                    targetState.screenIndex
                )
                slideIntoContainer(
                    towards = direction,
                    animationSpec = screenTransitionAnimationSpec
                ) togetherWith
                        slideOutOfContainer(
                            towards = direction,
                            animationSpec = screenTransitionAnimationSpec
                        )
            },
            label = "change_password_content_anim"
        ) { item ->
            when (item.screen) {
                // Branches on the animated item rather than on screenData, so the outgoing step
                // keeps rendering its own form while it slides out.
                ChangePassTypeScreen.OldPass -> {
                    OldPassScreen(buttonState) { onContinueOldClicked(it) }
                }

                ChangePassTypeScreen.NewPass -> {
                    NewPassScreen(buttonState) { onContinueNewClicked(it) }
                }
            }
        }
    }

}

/**
 * Keeps the typed password and its error flag locally; the value reaches onContinue only after it
 * passes validatePassword.
 */
@Composable
private fun OldPassScreen(
    state: PressableButtonState,
    onContinue: (String) -> Unit = {}
) {
    var oldPassword by remember { mutableStateOf("") }
    var showError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.please_enter_current_password),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        RoundedTextField(
            Modifier.padding(top = 16.dp),
            oldPassword,
            stringResource(R.string.password),
            {
                oldPassword = it
                // Editing clears the error at once, so the invalid-password message only shows
                // until the next keystroke.
                showError = false
            },
            showError,
            stringResource(R.string.not_valid_password),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
        )
        PressableButton(
            Modifier.padding(top = 16.dp),
            PressableButtonColor.Green,
            state,
            stringResource(R.string.continue_),
        ) {
            // A failed check only raises the field error and sends nothing; the button state
            // passed in is what blocks clicks during loading.
            if (!validatePassword(oldPassword)) {
                showError = true
            } else {
                onContinue(oldPassword)
            }
        }
    }
}

@Composable
private fun NewPassScreen(
    state: PressableButtonState,
    onContinue: (String) -> Unit = {}
) {
    // Two local fields with one error flag each. Only newPassword is forwarded; the confirmation
    // is used solely for the match check.
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    var newPasswordError by remember { mutableStateOf(false) }
    var confirmPasswordError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.please_enter_new_password),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        RoundedTextField(
            Modifier.padding(top = 16.dp),
            newPassword,
            stringResource(R.string.enter_new_password),
            {
                newPassword = it
                newPasswordError = false
                // Editing either field clears both errors, since a change to one can fix a
                // mismatch shown on the other.
                confirmPasswordError = false
            },
            newPasswordError,
            stringResource(R.string.not_valid_password),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
        )
        RoundedTextField(
            Modifier.padding(top = 16.dp),
            confirmPassword,
            stringResource(R.string.confirm_new_password),
            {
                confirmPassword = it
                newPasswordError = false
                confirmPasswordError = false
            },
            confirmPasswordError,
            stringResource(R.string.passwords_not_match),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
        )
        PressableButton(
            Modifier.padding(top = 16.dp),
            PressableButtonColor.Green,
            state,
            stringResource(R.string.continue_),
        ) {
            // Checks run in order and stop at the first failure. An invalid new password flags
            // only the first field even if the confirmation differs; a valid one that differs from
            // the confirmation flags only the second; otherwise the new password is forwarded.
            if (!validatePassword(newPassword)) {
                newPasswordError = true
            } else if (newPassword != confirmPassword) {
                confirmPasswordError = true
            } else {
                onContinue(newPassword)
            }
        }
    }
}

/**
 * Renders the first step with NoFetch, so the continue button shows enabled.
 */
@Composable
@ThemedPreviewLight
fun ChangePasswordScreenContentPreview() {
    AlifBeeKidsTheme {
        ChangePasswordScreenContent(
            contentPadding = PaddingValues(),
            screenData = ChangePassScreen(0, 2, ChangePassTypeScreen.OldPass),
            state = ChangePasswordContract.FetchState.NoFetch,
        )
    }
}

/**
 * Renders the second step with the same enabled button, for checking the two-field layout.
 */
@Composable
@ThemedPreviewLight
fun ChangePasswordNewScreenContentPreview() {
    AlifBeeKidsTheme {
        ChangePasswordScreenContent(
            contentPadding = PaddingValues(),
            screenData = ChangePassScreen(1, 2, ChangePassTypeScreen.NewPass),
            state = ChangePasswordContract.FetchState.NoFetch,
        )
    }
}
