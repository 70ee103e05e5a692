package com.selmenia.alifbeekids.ui.screens.intro

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.utils.rememberClickDelay

@Composable
fun RegisterScreen(
    modifier: Modifier = Modifier,
    state: IntroContract.State,
    onEvent: (IntroContract.Event) -> Unit,
    onLoginClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
    registerScreenType: ScreenType,
    onOpenSettings: @Composable () -> Unit,
    onBackPressed: () -> Unit,
    onRegisterSuccess: () -> Unit
) {
    val translator = state.translator

    val clickDelay = rememberClickDelay()
    val focusManager = LocalFocusManager.current

    val childState = rememberRegisterChild()

    // Saveable, so the current section survives configuration changes; a fresh screen always
    // starts at Music.
    var currentSection by rememberSaveable { mutableStateOf(RegisterSectionType.Music) }

    // Back is ignored while a request is loading
    BackHandler {
        val fetchState = state.fetchState
        // Only an IsLoading state whose isLoading flag is true blocks back; IsLoading with false,
        // or any other fetch state, lets back through.
        if (!(fetchState is IntroContract.FetchState.IsLoading && fetchState.isLoading)) {
            // Music is the first section, so back from it leaves the screen instead of stepping to
            // a previous section.
            if (currentSection == RegisterSectionType.Music) {
                onBackPressed()
            } else {
                currentSection = currentSection.prevType()
            }
        }
    }

    val localGetScreen = registerGetScreen(
        translator = translator,
        currentValue = currentSection,
        prevClick = {
            when{
                // Same stepping as the system back handler, but without checking the fetch state
                // first.
                currentSection == RegisterSectionType.Music->{
                    onBackPressed()
                }
                else->{
                    currentSection = currentSection.prevType()
                }
            }

        },
        navToLogin = {
            focusManager.clearFocus()
            clickDelay {
                onLoginClick()
            }
        },
        onRegisterClick = { registerUi ->
            focusManager.clearFocus()
            clickDelay {
                // Focus is cleared before the delayed call, so the text field loses focus before
                // the registration event is sent.
                onEvent(
                    IntroContract.Event.OnRegisterClicked(
                        registerUi
                    )
                )
            }
        },
        registerScreenType = registerScreenType,
        toPrivacyPolicy = toPrivacyPolicy,
        toTermsAndConditions = toTermsAndConditions,
        onNextClick = {
            clickDelay {
                currentSection = currentSection.nextType()
            }

        },
        onFinishClick = {
            focusManager.clearFocus()
            clickDelay {
               onRegisterSuccess()
            }
        },
        childState = childState,
        onSocialClick = {
            focusManager.clearFocus()
            clickDelay {
                onEvent(
                    IntroContract.Event.OnSocialClick
                )
            }
        },
        toForgotPassword = onForgotPasswordClick,
        onEvent = onEvent,
        state = state,
        login = {
            onEvent(IntroContract.Event.OnLoginClicked(it))
        },
        onOpenSettings = onOpenSettings
    )

    localGetScreen.Show(modifier)
}

/**
 * The custom saver keeps the child state, which starts as null, across recreation along with the
 * section.
 */
@Composable
private fun rememberRegisterChild(): RegisterChild =
    rememberSaveable(saver = RegisterChild.saver) { RegisterChild(null) }
