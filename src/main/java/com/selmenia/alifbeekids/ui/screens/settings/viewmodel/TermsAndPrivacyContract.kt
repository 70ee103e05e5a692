/*
 * Contract for the terms and privacy screen: Event and Effect have no subclasses, and State holds
 * two URLs defaulting to empty.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiState

class TermsAndPrivacyContract {
    sealed class Event : UiEvent

    data class State(
        val privacyUrl: String = "",
        val termsUrl: String = "",
    ) : UiState

    sealed class Effect : UiEffect
}
