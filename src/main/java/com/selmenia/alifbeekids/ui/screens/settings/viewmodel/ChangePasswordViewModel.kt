/*
 * Runs a two-step password change: the user first confirms the old password, then submits a new
 * one. The current step comes from an index into a fixed screen order, and it moves forward only
 * after the server accepts the old password. Each request reads the saved token, sets a loading
 * state, calls the auth repository, then handles either a body or an error response. Lasting UI
 * data goes through setState, while one-time outcomes such as a wrong or changed password go
 * through setEffect.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.domain.auth.ChangePasswordReq
import com.selmenia.alifbeekids.datamodule.domain.auth.CheckPasswordReq
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordContract.Effect
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordContract.Event
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordContract.FetchState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordContract.State
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val dataStoreManager: DataStoreManager,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<ChangePasswordContract.Event, ChangePasswordContract.State, ChangePasswordContract.Effect>(
    analyticsUtils = analyticsUtils, initialState = State()
) {

    //region screen order

    private var screenIndex: Int = 0

    /**
     * Index 0 is the old-password step and index 1 is the new-password step; the list size is sent
     * to the UI as the step count.
     */
    private val screenOrder: List<ChangePassTypeScreen> =
        listOf(ChangePassTypeScreen.OldPass, ChangePassTypeScreen.NewPass)

    /**
     * Builds the step from screenIndex, so the index must stay within screenOrder; for example,
     * index 1 gives (1, 2, NewPass).
     */
    private fun createScreenData(): ChangePassScreen {
        return ChangePassScreen(
            screenIndex,
            screenOrder.size,
            screenOrder[screenIndex]
        )
    }

    //endregion

    init {
        // Sets the first step, (0, 2, OldPass), before any event arrives, so the UI never sees
        // empty screen data.
        setState { copy(screenData = createScreenData()) }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnContinueOldClicked -> {
                // if old password is correct, next screen is showed after that
                this.checkOldPwd(oldPass = event.oldPass)
            }

            is Event.OnContinueNewClicked -> {
                this.changePassword(pass = event.pass)
            }

            // Setting NoFetch removes either error state, which hides the error shown by the UI.
            Event.OnErrorDismissed -> {
                setState { copy(fetchState = FetchState.NoFetch) }
            }
        }
    }

    //region local functions
    private fun changePassword(pass: ChangePasswordReq) {
        viewModelScope.launch {
            // first() takes a single snapshot of the user data instead of collecting the flow, so
            // the coroutine can continue.
            val token = dataStoreManager.userData.first().token
            setState { copy(fetchState = FetchState.IsLoading(true)) }
            // coroutineContext here is the launched coroutine's own context, so the call stays on
            // the same dispatcher.
            val response = withContext(coroutineContext) {
                authRepo.changePassword(token, pass)
            }

            // changed or not changed result
            (if (response is BaseRes.Body) response.body else null)?.let {
                // Loading is cleared before the effect is sent, so the UI is no longer busy when
                // it reacts to the changed or unchanged result.
                setState { copy(fetchState = FetchState.NoFetch) }
                if (it.changed) {
                    setEffect { Effect.PasswordChanged }
                } else {
                    setEffect { Effect.PasswordNotChanged }
                }
            }

            // error
            (if (response is BaseRes.Error) response else null)?.let {
                // The error key is stored in state rather than sent as an effect, so the message
                // stays until OnErrorDismissed.
                setState {
                    copy(
                        fetchState = FetchState.NewPasswordError(
                            isLoading = false,
                            error = it.errorKey
                        )
                    )
                }
            }
        }
    }

    private fun checkOldPwd(oldPass: String) {
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            setState { copy(fetchState = FetchState.IsLoading(true)) }
            val response = withContext(coroutineContext) {
                authRepo.checkPassword(token, CheckPasswordReq(password = oldPass))
            }

            // next screen or no result
            (if (response is BaseRes.Body) response.body else null)?.let {
                setState { copy(fetchState = FetchState.NoFetch) }
                // Only a correct password moves the index from 0 to 1 and rebuilds the screen
                // data, which shows the new-password step.
                if (it.isCorrect) {
                    screenIndex++
                    setState { copy(screenData = createScreenData()) }
                    sendFirebaseScreenNames(screenName = "changePassword2Screen")
                } else {
                    // A wrong password is a normal response, not an error state, so it comes as a
                    // one-time effect and fetchState stays NoFetch.
                    setEffect { Effect.WrongPassword }
                }

            }

            // error
            (if (response is BaseRes.Error) response else null)?.let {
                // This mirrors the new-password error handling, but uses OldPasswordError so the
                // UI can show the error on the first step.
                setState {
                    copy(
                        fetchState = FetchState.OldPasswordError(
                            isLoading = false,
                            error = it.errorKey
                        )
                    )
                }
            }
        }
    }

    //endregion

}
