/*
 * Runs a two-step password reset flow, an email screen followed by a success screen. Events enter
 * through handleEvent. Sending a reset link marks the state as loading and calls
 * authRepo.forgotPassword. It then either advances screenIndex and rebuilds screenData, surfaces
 * the error key, or just clears loading. screenIndex is the shared position that createScreenData
 * reads, and init seeds the first screen.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.domain.auth.ForgotPasswordReq
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RestorePasswordViewModel @Inject constructor(private val authRepo: AuthRepo,
                                    analyticsUtils: AnalyticsUtils
) : BaseViewModel<RestorePasswordContract.Event, RestorePasswordContract.State, RestorePasswordContract.Effect>(analyticsUtils,RestorePasswordContract.State()) {

    /**
     * Position in screenOrder; only a successful reset request moves it forward, from 0 to 1.
     */
    private var screenIndex = 0

    private val screenOrder =
        listOf(
            RestorePasswordTypeScreen.EmailScreen,
            RestorePasswordTypeScreen.SuccessScreen,
        )

    /**
     * Builds the state snapshot from screenIndex, e.g. index 1 of the two-item list gives
     * SuccessScreen with screenCount 2.
     */
    private fun createScreenData(): RestorePasswordScreen {
        return RestorePasswordScreen(
            screenIndex = screenIndex,
            screenCount = screenOrder.size,
            screen = screenOrder[screenIndex]
        )
    }

    override fun handleEvent(event: RestorePasswordContract.Event) {
        when (event) {
            RestorePasswordContract.Event.OnErrorDismissed -> onErrorDismissed()
            is RestorePasswordContract.Event.OnSendResetLinkClicked -> onSendResetLinkClicked(event.email)
        }
    }

    private fun onSendResetLinkClicked(email: String) {
        setState { copy(fetchState = RestorePasswordContract.FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val res = withContext(coroutineContext) {
                authRepo.forgotPassword(ForgotPasswordReq(email = email))
            }
            // A Body with a null body counts as neither success nor error and falls through to the
            // else-if below, which only clears loading.
            if (res is BaseRes.Body && res.body != null) {
                screenIndex++
                setState {
                    copy(
                        fetchState = RestorePasswordContract.FetchState.NoFetch,
                        screenData = createScreenData()
                    )
                }
                sendFirebaseScreenNames("resetSuccessScreen")
            }
            // For a Body with a non-null body the else-if condition is false, so the success state
            // set above is kept.
            if (res is BaseRes.Error) {
                setState {
                    copy(
                        fetchState = RestorePasswordContract.FetchState.EmailError(
                            res.errorKey,
                        )
                    )
                }
            } else if (res !is BaseRes.Body || res.body == null) {
                setState { copy(fetchState = RestorePasswordContract.FetchState.NoFetch) }
            }
        }
    }

    private fun onErrorDismissed() {
        setState { copy(fetchState = RestorePasswordContract.FetchState.NoFetch) }
    }

    /**
     * Sets screenData at index 0 so the email screen is in state before any event arrives.
     */
    init {
        setState {
            copy(
                screenData = createScreenData()
            )
        }
    }

}
