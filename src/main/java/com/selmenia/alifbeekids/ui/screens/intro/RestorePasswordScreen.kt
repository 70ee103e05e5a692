/*
 * Builds the password-restore flow in Compose from a contract state and an event callback.
 * RestorePasswordScreen shows an error modal whenever the fetch state carries a non-empty error.
 * It also forwards send requests as OnSendResetLinkClicked events through the click-delay helper.
 * RestorePasswordScreenContent turns the fetch state into a button state and slides between the
 * email form and the success view according to screenData. EmailScreen checks the typed address
 * locally before passing it up, and SuccessScreen only offers a way back.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordContract
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordScreen
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordTypeScreen
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.getTransitionDirection
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import com.selmenia.alifbeekids.utils.validateEmail

/**
 * Duration in milliseconds for the tween shared by the slide-in and slide-out halves of each
 * screen change.
 */
private const val CONTENT_ANIMATION_DURATION = 300

/**
 * Stateful entry point: reads the contract state and turns user actions into contract events or
 * the back callback.
 */
@Composable
fun RestorePasswordScreen(
    state: RestorePasswordContract.State,
    onEventSent: (RestorePasswordContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onBackNavClicked: () -> Unit = {},
) {
    // Helper whose invoke wraps every send request, so OnSendResetLinkClicked is sent only from
    // inside its block.
    val rememberClickDelay = rememberClickDelay()

    //Error Modal
    state.fetchState.error?.let { error ->
        if (error.isNotEmpty())
            // Shown only when error is non-null and non-empty. Dismissing does nothing, and the
            // retry action sends OnErrorDismissed rather than repeating the request.
            ErrorModal(
                state.fetchState,
                onDismiss = {},
                onRetry = {
                    onEventSent.invoke(RestorePasswordContract.Event.OnErrorDismissed)
                })
    }

    // fetchState and screenData are passed separately: the first drives the button, the second
    // picks which screen is shown. The email reaches this lambda only after EmailScreen's own
    // checks pass.
    RestorePasswordScreenContent(
        contentPadding = contentPadding,
        state = state.fetchState,
        screenData = state.screenData,
        onSendResetLinkClicked = { email ->
            rememberClickDelay.invoke(
                block = {
                    onEventSent.invoke(RestorePasswordContract.Event.OnSendResetLinkClicked(email))
                },
            )
        },
        onBackNavClicked = onBackNavClicked
    )
}

/**
 * Stateless layout; the defaults for state and callbacks let previews call it with only padding
 * and screenData.
 */
@Composable
fun RestorePasswordScreenContent(
    contentPadding: PaddingValues,
    state: RestorePasswordContract.FetchState = RestorePasswordContract.FetchState.NoFetch,
    screenData: RestorePasswordScreen,
    onSendResetLinkClicked: (String) -> Unit = {},
    onBackNavClicked: () -> Unit = {}
) {
    var buttonState by remember { mutableStateOf(PressableButtonState.Enabled) }
    // Recomputed on every recomposition, so the remembered initial value is always overwritten.
    // IsLoading(isLoading = true) gives Loading, while IsLoading(false) or any other FetchState,
    // such as NoFetch, gives Enabled.
    buttonState = (state as? RestorePasswordContract.FetchState.IsLoading)?.let {
        if (it.isLoading) PressableButtonState.Loading else PressableButtonState.Enabled
    }
        ?: PressableButtonState.Enabled

    // Animates whenever screenData changes. The slide direction comes from comparing the old and
    // new screenIndex (0 to 1 in the previews), and that same direction is used for both the
    // entering and the leaving content.
    AnimatedContent(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(contentPadding),
        targetState = screenData,
        transitionSpec = {
            val animationSpec = tween<IntOffset>(CONTENT_ANIMATION_DURATION)
            val transitionDirection = getTransitionDirection(initialState.screenIndex, targetState.screenIndex)
            slideIntoContainer(transitionDirection, animationSpec) togetherWith
                    slideOutOfContainer(transitionDirection, animationSpec)
        },
        label = "",
    ) { restorePasswordScreen ->
        when (restorePasswordScreen.screen) {
            // Only the email form receives buttonState, so loading is reflected on its send
            // button.
            RestorePasswordTypeScreen.EmailScreen -> EmailScreen(
                buttonState = buttonState,
                onSendResetLinkClicked = onSendResetLinkClicked,
                onBackNavClicked = onBackNavClicked
            )

            // The success view takes only the back callback; its button is never in a loading
            // state.
            RestorePasswordTypeScreen.SuccessScreen -> SuccessScreen(
                onBackNavClicked
            )
        }
    }
}

/**
 * Keeps the typed email and its error flag as local remembered state, so the parent sees the
 * address only when it is valid.
 */
@Composable
fun EmailScreen(
    buttonState: PressableButtonState,
    onSendResetLinkClicked: (String) -> Unit,
    onBackNavClicked: () -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    // Read once at first composition and remembered without a key, so a later change of layout
    // direction does not update it.
    val isRtl by remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }

    var email by remember { mutableStateOf("") }
    // Holds the string resource for the field's error text. It is shown only while isError is true
    // and is set by the send button's checks.
    var errorMessageRes by remember { mutableIntStateOf(R.string.please_enter_email) }
    var isError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In right-to-left layouts the back icon is turned 180 degrees so it points toward the
            // start edge.
            CircleButton(
                modifier = Modifier.rotate(if (isRtl) 180f else 0f),
                icon = painterResource(id = R.drawable.ic_back),
                onClick = onBackNavClicked
            )

            // Takes the row's leftover width, centres the title and cuts it to one line with an
            // ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                text = stringResource(R.string.restore_password),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                style = MaterialTheme.typography.headlineLarge,
            )

            // An empty 40dp box at the row's end, opposite the back button, so the weighted title
            // sits between two side elements.
            Box(modifier = Modifier.size(40.dp))
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
            text = stringResource(R.string.forget_password_text),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium.copy(
                textAlign = TextAlign.Center
            )
        )

        // Every edit clears isError, so an error message disappears as soon as the user changes
        // the text.
        RoundedTextField(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            value = email,
            label = stringResource(R.string.email_hint),
            onValueChange = {
                email = it
                isError = false
            },
            isError = isError,
            errorValue = stringResource(id = errorMessageRes),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            )
        )

        PressableButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = PressableButtonColor.Green,
            state = buttonState,
            text = stringResource(R.string.send_reset_link),
            onClick = {
                when {
                    // Checks run in order: empty text shows please_enter_email, non-empty text
                    // that validateEmail rejects shows not_valid_email, and only text that passes
                    // both calls onSendResetLinkClicked.
                    email.isEmpty() -> {
                        errorMessageRes = R.string.please_enter_email
                        isError = true
                    }

                    // Reached only for non-empty text, so validateEmail never sees an empty string
                    // here.
                    !validateEmail(email) -> {
                        errorMessageRes = R.string.not_valid_email
                        isError = true
                    }

                    else -> onSendResetLinkClicked.invoke(email)
                }
            }
        )
    }
}

/**
 * Confirmation view with an image, two centred messages and a button that goes back.
 */
@Composable
fun SuccessScreen(
    onBackNavClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this inner column all height not taken by the button, centring the
        // content and pushing the button to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty contentDescription leaves the image without a spoken label.
            Image(
                painter = painterResource(id = R.drawable.ic_reset_pass),
                contentDescription = "",
                modifier = Modifier.size(200.dp),
            )

            Text(
                modifier = Modifier
                    .padding(top = 40.dp),
                text = stringResource(R.string.reset_link_was_successfully_sent),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineMedium.copy(
                    textAlign = TextAlign.Center
                )
            )

            Text(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = stringResource(R.string.please_check_your_email_to_reset_the_password),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium.copy(
                    textAlign = TextAlign.Center
                )
            )
        }

        // Always Enabled. It calls the same onBackNavClicked as the email form's back arrow.
        PressableButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = PressableButtonColor.Green,
            state = PressableButtonState.Enabled,
            text = stringResource(R.string.back_to_login),
            onClick = onBackNavClicked
        )
    }
}

//region ------------------------------------ Preview -------------------------------------------

@ThemedPreviewLight
@Composable
fun RestorePasswordScreenContentEmailScreenPreview() {
    AlifBeeKidsTheme {
        // Uses the default NoFetch state, so the send button previews as Enabled on the email form
        // at index 0.
        RestorePasswordScreenContent(
            contentPadding = PaddingValues(),
            screenData = RestorePasswordScreen(0, 2, RestorePasswordTypeScreen.EmailScreen),
        )
    }
}

@ThemedPreviewLight
@Composable
fun RestorePasswordScreenContentSuccessScreenPreview() {
    AlifBeeKidsTheme {
        // Same setup with screen index 1 on the success view; no fetch state is needed because the
        // success view ignores it.
        RestorePasswordScreenContent(
            contentPadding = PaddingValues(),
            screenData = RestorePasswordScreen(1, 2, RestorePasswordTypeScreen.SuccessScreen),
        )
    }
}

//endregion ------------------------------- Preview -------------------------------------------
