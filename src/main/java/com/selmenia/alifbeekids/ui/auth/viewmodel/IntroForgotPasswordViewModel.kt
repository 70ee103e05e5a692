/*
 * Sends a forgot-password request off the main thread and exposes the wrapped response as
 * read-only LiveData, which a screen observes before calling submitForgotPassword.
 */
package com.selmenia.alifbeekids.ui.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmenia.alifbeekids.datalayer.models.auth.ForgotPasswordModel
import com.selmenia.alifbeekids.datalayer.models.common.BaseObserveModel
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IntroForgotPasswordViewModel : BaseViewModel() {
    /**
     * Kept private so only this class can set values; observers get the immutable view below.
     */
    private val _forgotPasswordModel: MutableLiveData<BaseObserveModel<ForgotPasswordModel.Response>> =
        MutableLiveData()
    val forgotPasswordModel: LiveData<BaseObserveModel<ForgotPasswordModel.Response>> get() = _forgotPasswordModel

    fun submitForgotPassword(forgotPasswordRequest: ForgotPasswordModel.Request) {
        // Each call starts a fresh coroutine on mApiDispatcher and passes handleCall the mutable
        // holder together with a lambda wrapping the service call.
        CoroutineScope(mApiDispatcher).launch {
            handleCall(
                _forgotPasswordModel
            ) { mApiService.forgotPassword(forgotPasswordRequest) }
        }
    }
}
