package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.runtime.MutableState

import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract

/**
 * Reacts to an Account screen effect: signs out, or requests a scroll to the buttons
 * once the children hint has been clicked.
 */
internal fun handleAccountEffect(
    effect: SettingsContract.Effect,
    onClick: (AccountButtons) -> Unit,
    animateScrollToButtons: MutableState<Boolean>,
) {
    when (effect) {
        // Sign-out is routed through the same callback as the Sign Out button.
        SettingsContract.Effect.SignOut -> onClick(AccountButtons.SignOut)
        is SettingsContract.Effect.OnHintClicked -> {
            // Only the children hint requests a scroll; other hint types are ignored.
            if (effect.hintTypeWas == HintType.Children) {
                animateScrollToButtons.value = true
            }
        }
    }
}
