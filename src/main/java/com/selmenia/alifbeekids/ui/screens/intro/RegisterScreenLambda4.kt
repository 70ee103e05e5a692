/*
 * Function object over a Composer and an Int that captures a section's padding, enabled flag,
 * RegisterSectionType, visibility flags and callbacks, including onGenderChange. Each invoke
 * forwards them with the composer and flags to registerSectionContent4, reusing the same captured
 * values every time.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.datamodule.common.GenderEnum

class RegisterScreenLambda4(
    private val padding: PaddingValues,
    private val enabled: Boolean,
    private val sectionType: RegisterSectionType,
    private val showMusic: Boolean,
    private val showLimit: Boolean,
    private val onEvent: (IntroFormUi.Event) -> Unit,
    private val onBack: () -> Unit,
    private val onChildChange: (RegisterChild) -> Unit,
    private val onNext: () -> Unit,
    private val onLogin: () -> Unit,
    private val onRegister: () -> Unit,
    private val onSkip: () -> Unit,
    private val onGenderChange: (GenderEnum) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are positional, so their order must match registerSectionContent4's
        // parameters, with changed, changed1 and changed2 just before composer and flags.
        registerSectionContent4(padding, enabled, sectionType, showMusic, showLimit, onEvent, onBack, onChildChange, onNext, onLogin, onRegister, onSkip, onGenderChange, changed, changed1, changed2, composer, flags)
    }
}
