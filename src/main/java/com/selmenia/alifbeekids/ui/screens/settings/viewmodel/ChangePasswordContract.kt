/*
 * Defines the types for a password change that checks the old password first and then submits a
 * ChangePasswordReq. State holds a fetch state and screen data, and Effect cases report the
 * outcome once.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.auth.ChangePasswordReq
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class ChangePasswordContract {
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val screenData: ChangePassScreen = ChangePassScreen(0, 2, ChangePassTypeScreen.OldPass)
    ) : UiState

    sealed class Event : UiEvent {
        data object OnErrorDismissed : Event()
        data class OnContinueOldClicked(val oldPass:String) : Event()
        data class OnContinueNewClicked(val pass:ChangePasswordReq) : Event()
    }

    sealed class Effect : UiEffect {
        data object PasswordChanged : Effect()
        data object PasswordNotChanged : Effect()
        data object WrongPassword : Effect()
    }

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        /**
         * Each non-NoFetch case carries an optional error message, which is null by default.
         */
        data class IsLoading(val isLoading: Boolean, override val error: String? = null) : FetchState()

        /**
         * Errors are split by step, so the old-password and new-password stages report failures
         * separately.
         */
        data class OldPasswordError(val isLoading: Boolean, override val error: String? = null) : FetchState()
        data class NewPasswordError(val isLoading: Boolean, override val error: String? = null) : FetchState()

    }
}
