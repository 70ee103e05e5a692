/*
 * UI state, effect and event types for the app-level view model; the state carries only the
 * current locale.
 */
package com.selmenia.alifbeekids.ui.screens.main.viewmodel

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiState

class AppContract {
    data class State(
        val locale: LocaleEnum
    ): UiState
    sealed class Effect: UiEffect
    sealed class Event: UiEvent{
        data class UpdateLanguage(val locale: LocaleEnum): Event()
        /**
         * A null action is allowed here; the view model stores it as an empty string.
         */
        data class SetDeepLink(val deepLinkAction: String?): Event()
    }
}
