/*
 * Defines the contract for the Pearson splash screen: one navigation event, which the view model
 * answers with one of two effects.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiState

class PearsonSplashContract {

    sealed class Event : UiEvent {
        data object PearsonSplashNavigate : Event()
    }

    sealed class Effect : UiEffect {
        data object UserLogged : Effect()
        /**
         * showOnBoarding is true when onboarding has not been seen yet.
         */
        data class StartNavigate(val showOnBoarding : Boolean) : Effect()
    }

    data object State : UiState
}
