/*
 * Defines the event, state and effect types for the screen that lists other apps; a card click
 * carries an app URL that the screen's ViewModel sends back as a store-link effect.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.general.OurAppBody
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiState

class MoreByAlifBeeContract {

    sealed class Event : UiEvent {
        data class OnAppCardClicked(val appUrl: String) : Event()
    }

    data class State(
        val ourAppList: List<OurAppBody> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
    ) : UiState

    sealed class Effect : UiEffect {
        /**
         * Sent as an effect, not kept in state, so the link opening is a one-off action.
         */
        data class OpenAppStoreLink(val appUrl: String) : Effect()
    }
}
