package com.selmenia.alifbeekids.ui.screens.intro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

// Keeps the section state, runs the effects and error dialogs, and passes the event
// callbacks down to RegisterScreenContent.
@Composable
fun RegisterScreen(
    state: IntroContract.State,
    flow: Flow<IntroContract.Effect>?,
    onEventSent: (IntroContract.Event) -> Unit,
    loggedIn: Boolean,
    contentPadding: PaddingValues,
    hideTerms: Boolean,
    hidePrivacy: Boolean,
    onEmailExistNavigate: () -> Unit,
    loggedNavigate: () -> Unit,
    onBackNavClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    sendFirebaseScreenNames: (String) -> Unit
) {

    // The early return skips the effects, dialogs and content below, so a logged-in user only
    // triggers navigation.
    if (loggedIn)
        return loggedNavigate()

    // Saveable, so the current section survives configuration changes. The flow always starts at
    // Music.
    val sectionType =
        rememberSaveable {
            mutableStateOf(
                RegisterSectionType.Music
            )
        }
    val manager = LocalFocusManager.current
    // One click-delay instance is shared by all handlers below.
    val delay = rememberClickDelay()

    // The collection restarts whenever a different flow instance is passed. A null flow collects
    // nothing. Only SuccessLoggedIn is acted on, and all other effects are dropped.
    LaunchedEffect(flow) {
        flow?.onEach {
            when (it) {
                is IntroContract.Effect.SuccessLoggedIn -> loggedNavigate()
                else -> {}
            }
        }?.collect {}
    }


    BackHandler {
        onBackPressed(state, onBackNavClicked, sectionType)
    }

    // The sign-in prompt needs this exact error code on a register or social-register failure, and
    // this check runs before the generic branch. Without it, an existing-account email would show
    // only the plain error dialog.
    val isRegisterFetchError = state.fetchState.error?.isNotEmpty() == true &&
            (state.fetchState is IntroContract.FetchState.RegisterError || state.fetchState is IntroContract.FetchState.RegisterSocialError) &&
            state.fetchState.error == "email_already_registered"

    if (isRegisterFetchError) {
        ErrorModal(
            fetchState = state.fetchState,
            description = stringResource(id = R.string.it_looks_you_have_acc),
            confirmLabel = stringResource(id = R.string.sign_in),
            destroyOnClick = true,
            onDismiss = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
            },
            onConfirm = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
                onEmailExistNavigate()
            }
        )
    } else if (!state.fetchState.error.isNullOrEmpty()) {
        // Both buttons reset the fetch state, which clears the error and closes this dialog on the
        // next recomposition.
        ErrorModal(
            fetchState = state.fetchState,
            onDismiss = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
            },
            onConfirm = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
            },
        )
    }
    // Keyed on the current section, so each screen name is sent once per section change, not on
    // every recomposition.
    LaunchedEffect(key1 = currentSection(sectionType)) {
        when (currentSection(sectionType)) {
            RegisterSectionType.Music -> {
                sendFirebaseScreenNames.invoke("musicOptInScreen")
            }

            RegisterSectionType.ChildGender -> {
                sendFirebaseScreenNames.invoke("genderScreen")
            }

            RegisterSectionType.ChildName -> {
                sendFirebaseScreenNames.invoke("nameScreen")
            }

            RegisterSectionType.ChildDate -> {
                sendFirebaseScreenNames.invoke("ageScreen")
            }

            RegisterSectionType.ChildLimit -> {
                sendFirebaseScreenNames.invoke("timeLimitOptInScreen")
            }

            RegisterSectionType.Register -> {
                sendFirebaseScreenNames.invoke("createAccountScreen")
            }
        }
    }

    // Loading shows only when the state is IsLoading and its flag is also true.
    RegisterScreenContent(
        contentPadding = contentPadding,
        isLoading = state.fetchState is IntroContract.FetchState.IsLoading && (state.fetchState as IntroContract.FetchState.IsLoading).isLoading,
        section = currentSection(sectionType),
        showTerms = hideTerms.not(),
        showPrivacy = hidePrivacy.not(),
        onRegisterFormClicked = { onRegisterUi(manager, delay, onEventSent, it) },
        onFragmentEventSent = { onContinue(manager, delay, onEventSent) },
        loginGoogle = {
            onEventSent(
                IntroContract.Event.OnSocialRegisterResult(
                    it
                )
            )
        },
        onSectionBack = { onSectionBack(onBackNavClicked, sectionType) },
        onSectionNext = { onSectionNext(delay, sectionType) },
        onTermsClicked = { onTermsDelayed(manager, delay, onTermsClicked) },
        onPrivacyClicked = { onPrivacyDelayed(manager, delay, onPrivacyClicked) },
        sendTimeLimitEvent = {
            onEventSent(
                IntroContract.Event.SendTimeLimitEvent(
                    it
                )
            )
        }
    )
}
