/*
 * Defines the intro screen's view-model contract: the State, the Events it accepts, the FetchState
 * variants for request progress or failure, and a one-shot Effect. State pairs a FetchState with
 * the current locale. Each failure variant carries an optional error message that overrides the
 * error declared by UiFetchState.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState
import com.selmenia.alifbeekids.ui.screens.intro.RegisterSocialUi
import com.selmenia.alifbeekids.ui.screens.intro.RegisterUi
import com.selmenia.alifbeekids.utils.social.SocialResult

class IntroContract {

    /**
     * currentLocale has no default, so every State must be built with a locale, while fetchState
     * starts as NoFetch.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val currentLocale: LocaleEnum
    ) : UiState

    sealed class Event : UiEvent {
        data class OnChangeLanguage(val newLocale: LocaleEnum) : Event()
        data class OnLoginEmail(val email: String, val password: String) : Event()
        data class OnLoginQr(val code: String) : Event()

        data class OnRegisterClicked(val registerUi: RegisterUi) : Event()
        data class SendFirebaseScreenName(val screenName: String) : Event()
        data class SendTimeLimitEvent(val time: Long) : Event()
        data object OnSocialClick : Event()

        data class OnSocialLoginResult(val socialResult: SocialResult, val provider : String) : Event()
        data class OnSocialRegisterResult(val registerSocialUi: RegisterSocialUi) : Event()
        data object OnBoardingSeen : Event()
        data object ResetFetchState : Event()
    }

    sealed class FetchState : UiFetchState() {

        data object NoFetch : FetchState()
        /**
         * IsLoading carries its own flag, so IsLoading(false) is still an IsLoading variant, but
         * the loading property reports it as not loading.
         */
        data class IsLoading(val isLoading: Boolean, override val error: String? = null) : FetchState()
        data class LoginError(override val error: String? = null) : FetchState()
        data class LoginQrError(override val error: String? = null) : FetchState()
        data class LoginSocialError(override val error: String? = null) : FetchState()
        data class FetchDateError(override val error: String? = null) : FetchState()

        data class RegisterError(override val error: String? = null) : FetchState()

        data class RegisterSocialError(override val error: String? = null) : FetchState()

        /**
         * These extension properties are declared inside FetchState, so they are member
         * extensions. They can only be called where a FetchState is in scope as the dispatch
         * receiver, such as inside a subclass or a with block.
         */
        val FetchState.registerError: Boolean
            get() = this is RegisterError || this is RegisterSocialError
        /**
         * Every variant other than IsLoading counts as not loading.
         */
        val FetchState.loading: Boolean
            get() = if (this is IsLoading) this.isLoading else false

        data class SocialError(override val error: String? = null) : FetchState()
    }

    sealed class Effect : UiEffect {
        data object UserLogged : Effect()
    }
}
