/*
 * Captures the same argument set as the body wrapper but routes it to LoginScreenOverlay, so the
 * overlay can be kept as a (Composer?, Int) -> Unit function and run again on demand. Each invoke
 * forwards the held values untouched, along with the Composer and Int it is given.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import kotlinx.coroutines.flow.Flow

/**
 * state is the value captured when the instance was built rather than a live view, so showing a
 * newer state means building a new instance.
 */
class LoginScreenOverlayLambda(
    val state: IntroContract.State,
    val effects: Flow<IntroContract.Effect>,
    val onEvent: (IntroContract.Event) -> Unit,
    val showNext: Boolean,
    val padding: PaddingValues,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val onLoginClick: () -> Unit,
    val onRegisterClick: () -> Unit,
    val onForgotClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onSkipClick: () -> Unit,
    val flags: Int,
    val flags1: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        LoginScreenOverlay(
            state = state,
            effects = effects,
            onEvent = onEvent,
            showNext = showNext,
            padding = padding,
            isLoading = isLoading,
            isEnabled = isEnabled,
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick,
            onForgotClick = onForgotClick,
            onBackClick = onBackClick,
            onSkipClick = onSkipClick,
            flags = flags,
            flags1 = flags1,
            composer = p1,
            changed = p2
        )
    }
}
