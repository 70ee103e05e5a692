package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.utils.social.SocialResult

// Sign-up form with its submit button, the policy links and the social login buttons.
@Composable
private fun RegisterType(
    modifier: Modifier = Modifier, isLoading: Boolean = false, showGoogle: Boolean = true, showFacebook: Boolean = true,
    onSubmit: (email: String, password: String) -> Unit,
    onSocialStart: () -> Unit,
    onSocialResult: (SocialResult, String) -> Unit = { _, _ -> },
    onTermsClick: () -> Unit, onPrivacyClick: () -> Unit
) {
    // One state drives the register button and both social buttons, so all of them show loading
    // together while isLoading is true.
    var loadingState by remember { mutableStateOf(PressableButtonState.Enabled) }

    // rememberSaveable keeps the typed text across recreation. The hint and error states below use
    // plain remember, so they reset to their defaults.
    val email = rememberSaveable { mutableStateOf("") }
    var emailValue by email
    // Holds a string resource id, not text. The submit helpers receive this holder and may swap it
    // for an error message id.
    val emailHint = remember { mutableIntStateOf(R.string.please_enter_email) }
    val emailValueHint by emailHint
    val emailError = remember { mutableStateOf(false) }
    var emailInError by emailError

    val password = rememberSaveable { mutableStateOf("") }
    var passwordValue by password
    val passwordHint = remember { mutableIntStateOf(R.string.please_enter_password) }
    val passwordValueHint by passwordHint
    val passwordError = remember { mutableStateOf(false) }
    var passwordInError by passwordError

    // Keyed on isLoading, so it re-runs only when that flag changes. Until it first runs, the
    // buttons start as Enabled even if isLoading is already true.
    LaunchedEffect(isLoading) { loadingState = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled }

    Column(modifier = modifier.verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = stringResource(R.string.finish_registration), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)

            // Typing clears only the error flag. The hint keeps whatever id submit last set until
            // the next submit changes it.
            RoundedTextField(modifier = Modifier.padding(top = 16.dp), value = emailValue, label = stringResource(R.string.email_hint), onValueChange = { emailValue = it; emailInError = false }, isError = emailInError, supportingText = stringResource(emailValueHint), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next))

            // The Done action passes the state holders rather than their values, so the helper
            // reads the current text and can write the hint and error. It also gets the keyboard
            // action scope as this.
            RoundedTextField(value = passwordValue, label = stringResource(R.string.password_hint), onValueChange = { passwordValue = it; passwordInError = false }, isError = passwordInError, supportingText = stringResource(passwordValueHint), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { submitFromKeyboard(onSubmit, email, emailHint, emailError, password, passwordHint, passwordError, this) }))

            // The button path runs the same validation as the Done action but without the keyboard
            // scope.
            PressableButton(modifier = Modifier.padding(top = 8.dp), color = PressableButtonColor.Yellow, state = loadingState, text = stringResource(R.string.register_now), onClick = { submitFromButton(onSubmit, email, emailHint, emailError, password, passwordHint, passwordError) })

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.sign_up_policy_first), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Center))

                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.terms_of_service_), modifier = Modifier.clip(RoundedCornerShape(4.dp)).clickableSound { onTermsClick() }.padding(horizontal = 4.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium)

                    Text(text = stringResource(R.string.and_), modifier = Modifier.padding(horizontal = 4.dp), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)

                    Text(text = stringResource(R.string.privacy_policy_), modifier = Modifier.clip(RoundedCornerShape(4.dp)).clickableSound { onPrivacyClick() }.padding(horizontal = 4.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium)
                }
            }
        }

        Row(modifier = Modifier.weight(1F), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.background(MaterialTheme.colorScheme.outlineVariant).weight(1F).height(2.dp))

            Text(stringResource(R.string.or), modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.headlineSmall)

            Box(Modifier.background(MaterialTheme.colorScheme.outlineVariant).weight(1F).height(2.dp))
        }

        // Both social buttons share onSocialStart and onSocialResult, so the caller cannot tell
        // which one started from the start callback alone.
        if (showFacebook) { LoginFacebookButton(state = loadingState, onStart = onSocialStart, onResult = onSocialResult) }

        if (showGoogle) { LoginGoogleButton(state = loadingState, onStart = onSocialStart, onResult = onSocialResult) }
    }
}
