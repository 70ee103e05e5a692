/*
 * Sends password checks and password changes to the API for a signed-in user and exposes each
 * outcome as read-only LiveData for the screen to observe. Both submit methods take the caller's
 * token, launch a coroutine on mApiDispatcher and pass their own private MutableLiveData to
 * handleCall, so each observable changes only through its matching method. The code does not
 * require submitPwdCheck to run before submitPwd.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmenia.alifbeekids.datalayer.models.auth.ChangePasswordModel
import com.selmenia.alifbeekids.datalayer.models.auth.CheckPasswordModel
import com.selmenia.alifbeekids.datalayer.models.common.BaseObserveModel
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangePwdViewModel : BaseViewModel() {

    private val _changePwdModel =
        MutableLiveData<BaseObserveModel<ChangePasswordModel.Response>>()
    val changePwdModel: LiveData<BaseObserveModel<ChangePasswordModel.Response>> = _changePwdModel

    private val _checkPwdModel =
        MutableLiveData<BaseObserveModel<CheckPasswordModel.Response>>()
    val checkPwdModel: LiveData<BaseObserveModel<CheckPasswordModel.Response>> = _checkPwdModel

    /**
     * Posts only the old password inside CheckPasswordModel.Request. Each call starts a new scope,
     * so repeated taps send separate requests.
     */
    fun submitPwdCheck(token: String, oldPwd: String) {
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_checkPwdModel) {
                mApiService.submitCheckPassword(
                    token,
                    CheckPasswordModel.Request(oldPwd)
                )
            }
        }
    }

    /**
     * Sends the old and new passwords together, in that order, so the change request carries both.
     */
    fun submitPwd(token: String, oldPwd: String, newPwd: String) {
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_changePwdModel) {
                mApiService.submitChangePassword(
                    token, ChangePasswordModel.Request(
                        oldPwd,
                        newPwd
                    )
                )
            }
        }
    }

}
