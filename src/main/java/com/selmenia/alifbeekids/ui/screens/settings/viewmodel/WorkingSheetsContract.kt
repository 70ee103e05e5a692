/*
 * Contract for the worksheets screen: Event and Effect carry no data, and State holds only the
 * user's language string.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiState

class WorkingSheetsContract {
    class Event : UiEvent

    data class State(
        val userLang: String,
    ) : UiState

    class Effect : UiEffect
}
