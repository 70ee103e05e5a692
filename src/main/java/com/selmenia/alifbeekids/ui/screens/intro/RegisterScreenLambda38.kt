/*
 * Function object over a Composer and an Int that captures the register screen's state, effects
 * flow, flags, padding and callbacks at construction. Each invoke forwards all of them, plus the
 * composer and flags, to registerScreenContent38, so repeated calls reuse the same captured
 * values.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import kotlinx.coroutines.flow.Flow

class RegisterScreenLambda38(
    private val state: IntroContract.State,
    private val effects: Flow<IntroContract.Effect>,
    private val onEvent: (IntroFormUi.Event) -> Unit,
    private val isLoading: Boolean,
    private val padding: PaddingValues,
    private val withMusic: Boolean,
    private val isChildLimit: Boolean,
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
    private val onLogin: () -> Unit,
    private val onRegister: () -> Unit,
    private val onSkip: () -> Unit,
    private val onChildChange: (RegisterChild) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are positional, so their order must match registerScreenContent38's parameters
        // exactly, with changed and changed1 just before composer and flags.
        registerScreenContent38(state, effects, onEvent, isLoading, padding, withMusic, isChildLimit, onBack, onNext, onLogin, onRegister, onSkip, onChildChange, changed, changed1, composer, flags)
    }
}
