package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.utils.validateEmail
import com.selmenia.alifbeekids.utils.validatePassword

@Composable
private fun RegisterType(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isSubmitEnabled: Boolean,
    isVisible: Boolean,
    onSubmit: (String, String) -> Unit,
    onWaveFinished: () -> Unit,
    onLogin: (String, String) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // rememberSaveable keeps the button state, typed input and error flags across configuration
    // changes and activity recreation.
    var buttonState by rememberSaveable { mutableStateOf(PressableButtonState.ACTIVE) }

    var email by rememberSaveable { mutableStateOf("") }

    // -1 means no message has been chosen yet; only showEmailError decides whether an error is
    // shown, and this is replaced by a string resource id before that flag is set.
    var emailErrorResId by rememberSaveable { mutableIntStateOf(-1) }
    var showEmailError by rememberSaveable { mutableStateOf(false) }

    var password by rememberSaveable { mutableStateOf("") }

    var passwordErrorResId by rememberSaveable { mutableIntStateOf(-1) }
    var showPasswordError by rememberSaveable { mutableStateOf(false) }

    // Both fields are checked; submission happens only when both are valid.
    val emailKeyboardActions = remember {
        // remember has no keys, so this object is built once; it still sees the latest input
        // because the delegated email and password states are read when onDone runs.
        KeyboardActions(
            onDone = {
                val isEmailValid: Boolean
                when {
                    email.isEmpty() -> {
                        isEmailValid = false
                        emailErrorResId = R.string.please_enter_email
                        showEmailError = true
                    }
                    !validateEmail(email) -> {
                        isEmailValid = false
                        emailErrorResId = R.string.not_valid_email
                        showEmailError = true
                    }
                    else -> {
                        isEmailValid = true
                    }
                }

                when {
                    password.isEmpty() -> {
                        passwordErrorResId = R.string.please_enter_password
                        showPasswordError = true
                    }
                    !validatePassword(password) -> {
                        passwordErrorResId = R.string.not_valid_password
                        showPasswordError = true
                    }
                    isEmailValid -> {
                        onSubmit(email, password)
                    }
                }
            }
        )
    }

    // Same rules as the Done key on the email field, so both paths validate and submit
    // identically.
    val onRegisterClick: () -> Unit = remember {
        {
            val isEmailValid: Boolean
            when {
                email.isEmpty() -> {
                    isEmailValid = false
                    emailErrorResId = R.string.please_enter_email
                    showEmailError = true
                }
                !validateEmail(email) -> {
                    isEmailValid = false
                    emailErrorResId = R.string.not_valid_email
                    showEmailError = true
                }
                else -> {
                    isEmailValid = true
                }
            }

            when {
                password.isEmpty() -> {
                    passwordErrorResId = R.string.please_enter_password
                    showPasswordError = true
                }
                !validatePassword(password) -> {
                    passwordErrorResId = R.string.not_valid_password
                    showPasswordError = true
                }
                isEmailValid -> {
                    onSubmit(email, password)
                }
            }
        }
    }
}

@ThemedPreviewLight
@Composable
fun RegisterScreenContentPreview() {
    AlifBeeKidsTheme {
        RegisterType(
            isLoading = false,
            isSubmitEnabled = false,
            isVisible = false,
            onSubmit = { _, _ -> },
            onWaveFinished = { },
            onLogin = { _, _ -> },
            onTermsClick = { },
            onPrivacyClick = { }
        )
    }
}
