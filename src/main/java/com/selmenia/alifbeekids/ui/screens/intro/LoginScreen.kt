/*
 * A Compose login screen. LoginScreen connects the intro view model's IntroContract state, effects
 * and events to the stateless LoginScreenContent. It reacts to login status, emitted effects, back
 * presses and fetch errors, and it wraps the form callbacks so focus is cleared and the action
 * runs through the click delay. LoginScreenContent keeps the typed email and password, their error
 * flags and the shared button state. It checks both fields before calling onLogin, and it only
 * opens QR login once the camera permission is granted. Loading state arrives as isLoading, which
 * blocks back and forgot-password taps and puts the buttons in their Loading state.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection.Rtl

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.CameraPermissionTextProvider
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PermissionDialog
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.common.isGranted
import com.selmenia.alifbeekids.ui.common.rememberPermissionState
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import com.selmenia.alifbeekids.utils.validateEmail
import com.selmenia.alifbeekids.utils.validatePassword
import com.selmenia.alifbeekids.utils.social.SocialResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Stateful wrapper around LoginScreenContent. It reads fetchState to decide between loading and
 * error display, and turns the content's callbacks into IntroContract events or the navigation
 * lambdas passed in by the caller.
 */
@Composable
fun LoginScreen(
    state: IntroContract.State,
    effectFlow: Flow<IntroContract.Effect>?,
    onEventSent: (IntroContract.Event) -> Unit,
    isLoggedIn: Boolean,
    contentPadding: PaddingValues,
    hideGoogleLogin: Boolean,
    hideFacebookLogin: Boolean,
    loggedNavigate: () -> Unit,
    onForgetPasswordClick: () -> Unit,
    onLoginQrClick: () -> Unit,
    onSettingsClicked: () -> Unit,
    onBackNavClicked: () -> Unit
) {
    // When already logged in, the form is never composed and navigation is requested once, from
    // an effect.
    if (isLoggedIn) {
        LaunchedEffect(Unit) { loggedNavigate() }
    } else {
        val focusManager = LocalFocusManager.current
        val delay = rememberClickDelay()

        // Every effect that is emitted, whatever its type, leads to loggedNavigate; the empty
        // collect is only there so the onEach runs. The effect is keyed on effectFlow, so a new
        // flow instance restarts collection, and a null flow collects nothing.
        LaunchedEffect(effectFlow) {
            effectFlow?.onEach {
                loggedNavigate()
            }?.collect { }
        }

        // While a request is loading, the back press is consumed and nothing happens. Every other
        // fetch state, and IsLoading with its flag false, goes on to onBackNavClicked.
        BackHandler {
            val fetchState = state.fetchState
            if (!(fetchState is IntroContract.FetchState.IsLoading && fetchState.isLoading))
                onBackNavClicked()
        }

        // The modal shows for any non-empty error string. Only its confirm lambda does anything,
        // which is to send ResetFetchState; onDismiss is an empty lambda here.
        if (state.fetchState.error.isNullOrEmpty().not())
            ErrorModal(state.fetchState, onDismiss = { }) {
                onEventSent(IntroContract.Event.ResetFetchState)
            }

        // isLoading is true only when fetchState is IsLoading with its flag set. Every other fetch
        // state becomes false, which leaves the buttons Enabled.
        val fetchState = state.fetchState
        LoginScreenContent(contentPadding = contentPadding,
            isLoading = if (fetchState is IntroContract.FetchState.IsLoading) fetchState.isLoading else false,
            showGoogleLogin = !hideGoogleLogin,
            showFacebookLogin = !hideFacebookLogin,
            onLogin = remember(focusManager, delay, onEventSent) { { email: String, password: String ->
                focusManager.clearFocus()
                // The login event is sent from the block handed to delay, not directly from the
                // click.
                delay {
                    onEventSent(IntroContract.Event.OnLoginEmail(email, password))
                }
            }},

            onForgetPasswordClick = remember(focusManager,
                delay,
                onForgetPasswordClick) { {
                // Follows the same pattern as onLogin: focus is cleared right away, and the
                // caller's callback runs inside delay.
                focusManager.clearFocus()
                delay { onForgetPasswordClick() }
            } },

            onSocialClick = remember(focusManager, delay, onEventSent) {
                {
                    // Both social buttons share this one click handler, so the event carries no
                    // provider. The provider only arrives later, with the result.
                    focusManager.clearFocus()
                    delay {
                        onEventSent(IntroContract.Event.OnSocialClick)
                    }
                }
            },

            onSocialResult = remember(onEventSent) {
                { socialResult, provider ->
                    onEventSent(IntroContract.Event.OnSocialLoginResult(socialResult, provider))
                }
            },

            onLoginQrClick = remember(focusManager, delay, onLoginQrClick) {
                {
                    // Runs only after the permission check in LoginScreenContent has passed,
                    // either right away or from the permission callback.
                    focusManager.clearFocus()
                    delay {
                        onLoginQrClick()
                    }
                }
            },
            onSettingsClick = onSettingsClicked,
            onBackNavClick = onBackNavClicked)
    }
}

/**
 * Holds only local UI state; every parameter has a default, so the preview can call it with no
 * arguments.
 */
@Composable
fun LoginScreenContent(
    contentPadding: PaddingValues = PaddingValues(),
    isLoading: Boolean = false,
    showGoogleLogin: Boolean = true,
    showFacebookLogin: Boolean = true,
    onLogin: (email: String, password: String) -> Unit = { _, _ -> },
    onForgetPasswordClick: () -> Unit = { },
    onSocialClick: () -> Unit = { },
    onSocialResult: (result: SocialResult, provider: String) -> Unit = { _, _ -> },
    onLoginQrClick: () -> Unit = { },
    onSettingsClick: () -> Unit = { },
    onBackNavClick: () -> Unit = { }
) {

    // A single state shared by the Login, Facebook, Google and QR buttons, so they all switch
    // between Enabled and Loading together.
    var buttonState by remember {
        mutableStateOf(PressableButtonState.Enabled)
    }

    // The typed text uses rememberSaveable, so it survives configuration changes. The error flags
    // and message ids use plain remember and go back to their defaults when the state is
    // recreated.
    var userNameValue by rememberSaveable {
        mutableStateOf("")
    }

    // The message id is set by validation to either the empty-field text or the invalid-format
    // text. It is only displayed while isUserNameError is true.
    var userNameErrorResId by remember {
        mutableIntStateOf(R.string.please_enter_email)
    }

    var isUserNameError by remember {
        mutableStateOf(false)
    }

    var passwordValue by rememberSaveable {
        mutableStateOf("")
    }

    var passwordErrorResId by remember {
        mutableIntStateOf(R.string.please_enter_password)
    }

    var isPasswordError by remember {
        mutableStateOf(false)
    }

    // Keyed on isLoading, so it reruns after each change. For example, false to true sets Loading,
    // and true back to false restores Enabled.
    LaunchedEffect(isLoading) {
        buttonState = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled
    }

    var showPermissionDialog by remember { mutableStateOf(false) }
    var rationaleNeeded by remember { mutableStateOf(false) }

    // Opens the QR login when granted, otherwise shows the permission dialog
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA) { isGranted, needsRationale ->
        if (isGranted) {
            onLoginQrClick()
        } else if (needsRationale) {
            // Both denial paths open the same dialog. Only rationaleNeeded differs, and
            // PermissionDialog receives it as isPermissionRationale.
            rationaleNeeded = true
            showPermissionDialog = true
        } else {
            rationaleNeeded = false
            showPermissionDialog = true
        }
    }


    // Each dialog action first hides the dialog and clears rationaleNeeded. OK launches the system
    // permission request again, and the settings action hands off to onSettingsClick.
    if (showPermissionDialog) {
        PermissionDialog(
            permissionTextProvider = CameraPermissionTextProvider(),
            isPermissionRationale = rationaleNeeded,
            onDismiss = {
                showPermissionDialog = false
                rationaleNeeded = false
            },
            onOkClick = {
                showPermissionDialog = false
                rationaleNeeded = false
                permissionState.launchPermissionRequest()
            },
            onGoToAppSettingsClick = {
                showPermissionDialog = false
                rationaleNeeded = false
                onSettingsClick()
            }
        )
    }

    val layoutDirection = LocalLayoutDirection.current
    // Read from the layout direction on first composition. In RTL the back icon is rotated 180
    // degrees so it points toward the reading start.
    var isRtl by remember { mutableStateOf(layoutDirection == Rtl) }

    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .padding(contentPadding)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taps on the back button are ignored while isLoading is true, matching the
            // BackHandler check in LoginScreen.
            CircleButton(
                modifier = Modifier
                    .rotate(if (isRtl) 180f else 0f),
                icon = painterResource(R.drawable.ic_back)
            ) {
                if (!isLoading) {
                    onBackNavClick()
                }
            }

            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                text = stringResource(R.string.login),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineLarge
            )
            // An empty 40 dp box fills the end of the row opposite the back button, so the
            // weighted title sits between two side slots.
            Box(Modifier.size(40.dp))
        }

        // weight(1f) gives the form the height left below the header, and verticalScroll lets it
        // scroll when that height is too small.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            RoundedTextField(
                Modifier
                    .fillMaxWidth(),
                userNameValue,
                stringResource(R.string.email_hint),
                {
                    // Typing in a field clears only that field's error. The other field's error
                    // stays until the next submit.
                    userNameValue = it
                    isUserNameError = false
                },
                isUserNameError,
                stringResource(userNameErrorResId),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )

            RoundedTextField(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                passwordValue,
                stringResource(R.string.password_hint),
                {
                    // Same as the email field: an edit hides the password error until the next
                    // check.
                    passwordValue = it
                    isPasswordError = false
                },
                isPasswordError,
                stringResource(passwordErrorResId),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    var valid = true
                    if (userNameValue.isEmpty()) {
                        // Pressing Done on the keyboard runs the same checks as the Login button,
                        // so a submit from the keyboard behaves exactly like a tap.
                        valid = false
                        userNameErrorResId = R.string.please_enter_email
                        isUserNameError = true
                    } else if (!validateEmail(userNameValue)) {
                        valid = false
                        userNameErrorResId = R.string.not_valid_email
                        isUserNameError = true
                    }

                    if (passwordValue.isEmpty()) {
                        passwordErrorResId = R.string.please_enter_password
                        isPasswordError = true
                    } else if (!validatePassword(passwordValue)) {
                        passwordErrorResId = R.string.not_valid_password
                        isPasswordError = true
                    } else if (valid) {
                        onLogin(userNameValue, passwordValue)
                    }
                })
            )

            // The email result is kept in valid, while the password is checked on its own, so both
            // errors can appear at once. onLogin is reached only through the last else-if. For
            // example, with an empty email and a password that passes validatePassword, the email
            // error is shown, valid is false and nothing is sent. With an empty email and an empty
            // password, both errors appear.
            PressableButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                color = PressableButtonColor.Green,
                text = stringResource(id = R.string.login),
                state = buttonState,
                onClick = {
                    var valid = true
                    if (userNameValue.isEmpty()) {
                        valid = false
                        userNameErrorResId = R.string.please_enter_email
                        isUserNameError = true
                    } else if (!validateEmail(userNameValue)) {
                        valid = false
                        userNameErrorResId = R.string.not_valid_email
                        isUserNameError = true
                    }

                    if (passwordValue.isEmpty()) {
                        passwordErrorResId = R.string.please_enter_password
                        isPasswordError = true
                    } else if (!validatePassword(passwordValue)) {
                        passwordErrorResId = R.string.not_valid_password
                        isPasswordError = true
                    } else if (valid) {
                        onLogin(userNameValue, passwordValue)
                    }
                }
            )

            Text(
                text = stringResource(R.string.forget_password),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .padding(top = 36.dp)
                    .clip(RoundedCornerShape(20))
                    .clickableSound {
                        // Ignored while loading, like the back button.
                        if (!isLoading) {
                            onForgetPasswordClick()
                        }
                    }
                    .padding(12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall
            )

            // Divider row: two 2 dp bars, each weighted 1, on either side of the "or" label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .background(MaterialTheme.colorScheme.outlineVariant)
                        .weight(1f)
                        .height(2.dp)
                )
                Text(
                    text = stringResource(R.string.or),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.headlineSmall
                )
                Box(
                    Modifier
                        .background(MaterialTheme.colorScheme.outlineVariant)
                        .weight(1f)
                        .height(2.dp)
                )
            }

            // Each social button is shown only when its flag is on. Both receive the shared
            // buttonState and onSocialClick, and they pass their result on through onSocialResult
            // together with the provider.
            if (showFacebookLogin) {
                LoginFacebookButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    buttonState,
                    onSocialClick
                ) { socialResult, provider ->
                    onSocialResult(socialResult, provider)
                }
            }

            if (showGoogleLogin) {
                LoginGoogleButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    buttonState,
                    onSocialClick
                ) { socialResult, provider ->
                    onSocialResult(socialResult, provider)
                }
            }

            // If the camera permission is already granted, QR login opens directly. Otherwise the
            // request is launched, and the callback given to rememberPermissionState decides
            // between opening QR login and showing the dialog.
            PressableButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = PressableButtonColor.Yellow,
                text = stringResource(id = R.string.login_with_qr_code),
                icon = painterResource(R.drawable.ic_qr_code),
                state = buttonState,
                onClick = {
                    if (permissionState.status.isGranted()) {
                        onLoginQrClick()
                    } else {
                        permissionState.launchPermissionRequest()
                    }
                }
            )
        }
    }
}

/**
 * Renders the content with all default arguments inside the light themed preview.
 */
@ThemedPreviewLight
@Composable
fun LoginScreenContentPreview() {
    AlifBeeKidsTheme {
        LoginScreenContent()
    }
}
