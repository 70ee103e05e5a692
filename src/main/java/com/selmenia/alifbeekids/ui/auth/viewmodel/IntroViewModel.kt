/*
 * Runs the login, social login, sign-up, email check and post-login data loading behind the auth
 * intro screens. Each public request turns the loader on, launches on mApiDispatcher in a new
 * CoroutineScope, and ends by posting a BaseObserveModel into a private MutableLiveData that is
 * exposed read-only. After a login response, completeLogin saves the user and then runs four loads
 * side by side: the batch upload, children then syllabus, payment status and user meta. A load
 * with a null body logs and flags loginDataLoadError, and the reset and delete methods post empty
 * models in place of the last result.
 */
package com.selmenia.alifbeekids.ui.auth.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.auth.CheckEmailExistenceModel
import com.selmenia.alifbeekids.datalayer.models.auth.LoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SignUpModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialLoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialSignUpModel
import com.selmenia.alifbeekids.datalayer.models.batchdata.BatchDataModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.BaseObserveModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentStatusModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.models.user.UserMetaModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.handleDBSyllabus
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel
import com.selmenia.alifbeekids.utils.deleteUserData
import com.selmenia.alifbeekids.utils.isBatchDataSent
import com.selmenia.alifbeekids.utils.savePaymentStatusData
import com.selmenia.alifbeekids.utils.saveUserChildrenData
import com.selmenia.alifbeekids.utils.saveUserData
import com.selmenia.alifbeekids.utils.saveUserMetaData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class IntroViewModel : BaseViewModel() {

    var isSignIn = false
    var ageGroup = 0
    /**
     * Starts with three empty strings, so observers get a non-null request before any field is
     * filled.
     */
    val childModel = MutableLiveData(ChildModel.Request("", "", ""))

    internal var mAuth: FirebaseAuth = Firebase.auth

    private val _checkEmailExistenceModel = MutableLiveData<BaseObserveModel<CheckEmailExistenceModel.Response>>()
    val checkEmailExistenceModel: LiveData<BaseObserveModel<CheckEmailExistenceModel.Response>>
        get() = _checkEmailExistenceModel

    private val _signUpModel = MutableLiveData<BaseObserveModel<LoginModel.Response>>()
    val signUpModel: LiveData<BaseObserveModel<LoginModel.Response>>
        get() = _signUpModel

    private val _loginModel = MutableLiveData<BaseObserveModel<LoginModel.Response>>()
    val loginModel: LiveData<BaseObserveModel<LoginModel.Response>>
        get() = _loginModel

    /**
     * Three states: null before any login load or after deleteUserInfo, false once completeLogin
     * starts, and true after any apiError call.
     */
    val loginDataLoadError = MutableLiveData<Boolean?>(null)
    val loadingDataFromApi = MutableLiveData<Boolean?>(null)
    /**
     * These have no public getters; they only serve as the target that handleCall needs.
     */
    private val _userBatchData = MutableLiveData<BaseObserveModel<BatchDataModel.Response>>()

    private val _userSyllabusModel = MutableLiveData<BaseObserveModel<SyllabusNewModel.Response>>()

    private val _paymentStatusDataResponse = MutableLiveData<BaseObserveModel<PaymentStatusModel.Response>>()

    private val _userMetaResponse = MutableLiveData<BaseObserveModel<UserMetaModel.Response>>()

    /**
     * Read once at construction from SharedPref, with false when nothing is stored.
     */
    private val _isOnBoardingSeen = MutableLiveData(SharedPref.getValue("ON_BOARDING_SEEN", false))
    val isOnBoardingSeen: LiveData<Boolean> get() = _isOnBoardingSeen
    /**
     * Updates the in-memory value and the stored one together; it uses .value, so it has to be
     * called on the main thread.
     */
    fun setHasOnBoardingSeen(value: Boolean) {
        _isOnBoardingSeen.value = value
        SharedPref.setValue("ON_BOARDING_SEEN", value)
    }

    fun submitLogin(loginModelRequest: LoginModel.Request) {
        // Despite its name, true turns the loading state on. handleCall below gets withLoader =
        // false because the loader is already shown.
        hideLoader(true)
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_loginModel, withLoader = false) {
                mApiService.login(loginModelRequest)
            }
        }
    }

    /**
     * Posts into the same _loginModel as submitLogin, so an observer gets both results in one
     * stream.
     */
    fun submitSocialLogin(requestBody: SocialLoginModel.Request) {
        hideLoader(true)
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_loginModel, withLoader = false) {
                mApiService.socialSignIn(requestBody)
            }
        }
    }

    private suspend fun setBatchData(
        userToken: String,
        buildUserBatchData: BatchDataModel.Request,
    ) {
        // The returned model carries the response body, and a null body is treated as failure.
        val userBatchDataResponse = handleCall(_userBatchData,withLoader = false) {
            mApiService.setUserBatchData(
                userToken, buildUserBatchData
            )
        }
        // isBatchDataSent runs only when the upload returned a body.
        if (userBatchDataResponse.body != null) {
            isBatchDataSent()
        } else {
            apiError("UserBatchData")
        }

    }

    private suspend fun fetchSyllabus(userToken: String, childId: Long) {
        val userSyllabusResponse = handleCall(_userSyllabusModel, withLoader = false) {
            mApiService.getSyllabusV3(
                token = userToken, childId = childId
            )
        }

        // The early return is what keeps the !! below from ever seeing null.
        if (userSyllabusResponse.body == null) {
            apiError("getSyllabus")
            return
        }
        handleDBSyllabus(userSyllabusResponse.body!!)
    }

    private suspend fun fetchPaymentStatus(userToken: String) {

        val paymentStatusModelResponse = handleCall(_paymentStatusDataResponse, withLoader = false) {
            mApiService.getPaymentStatus(userToken)
        }

        if (paymentStatusModelResponse.body != null) {
            savePaymentStatusData(paymentStatusModelResponse.body!!)
        } else apiError("getPaymentStatus")

    }

    private suspend fun fetchUserMeta(userToken: String) {
        val userMetaResponse = handleCall(_userMetaResponse, withLoader = false) {
            mApiService.getUserMeta(userToken)
        }

        if (userMetaResponse.body != null) {
            saveUserMetaData(userMetaResponse.body!!)
        } else apiError("getUserMeta")

    }

    /**
     * Uses postValue because every caller runs off the main thread. It does not cancel the other
     * loads in completeLogin.
     */
    private fun apiError(apiName: String) {
        Log.e("apiNameError", "apiName::: $apiName")
        loginDataLoadError.postValue(true)
    }

    /**
     * The error flag is cleared and the loading flag set before anything launches, so observers
     * never see an earlier error during this run.
     */
    fun completeLogin(body: LoginModel.Response, buildUserBatchData: BatchDataModel.Request) {
        loginDataLoadError.postValue(false)
        loadingDataFromApi.postValue(true)
        hideLoader(true)
        CoroutineScope(mApiDispatcher).launch {
            // The user id and user data are stored before any of the four loads start.
            MyApp.setFirebaseUserId(body.user.userId)
            saveUserData(body)
            // All four run at once. For example, if only fetchPaymentStatus gets a null body,
            // loginDataLoadError becomes true while the other three still finish and save their
            // data.
            val tasks = listOf(
                async(mApiDispatcher) {
                    setBatchData(body.token, buildUserBatchData)
                },
                async(mApiDispatcher) {
                    // the syllabus needs the first child's id, so children are loaded first
                    val childInfo = withContext(mApiDispatcher) {
                        fetchChildInfo(body.token)
                    }
                    // An empty or null child list skips the syllabus fetch. An empty list also
                    // raises no error, because fetchChildInfo only flags a null list.
                    childInfo?.firstOrNull()?.let { firstChild ->
                        withContext(mApiDispatcher) {
                            fetchSyllabus(
                                userToken = body.token,
                                childId = firstChild.childId
                            )
                        }
                    }
                },
                async(mApiDispatcher) {
                    fetchPaymentStatus(body.token)
                },
                async(mApiDispatcher) {
                    fetchUserMeta(body.token)
                })
            // The flag below is only posted once every task has completed; if one task throws,
            // awaitAll rethrows and the false is not posted.
            tasks.awaitAll()
            loadingDataFromApi.postValue(false)
        }
    }

    /**
     * This does not go through handleCall: it wraps the raw list into a BaseObserveModel by hand,
     * saves the children only when the list is non-null, and returns null after apiError
     * otherwise.
     */
    suspend fun fetchChildInfo(userToken: String): List<ChildModel.Response>? {

        val childData: List<ChildModel.Response>? = withContext(mApiDispatcher) {
            mApiService.getChildren(userToken)
        }
        val childResult: BaseObserveModel<List<ChildModel.Response>> =
            if (childData != null) BaseObserveModel(
                body = childData,
                errorModel = null
            ) else BaseObserveModel(
                body = null,
                errorModel = ErrorObject.instance

            )

        childResult.body?.let { saveUserChildrenData(it) }


        if (childResult.body == null) {
            apiError("fetchChildInfo")
        }
        return childResult.body

    }

    /**
     * Passes its argument straight through, so true shows the loader and false hides it.
     */
    fun hideLoader(isLoading: Boolean) {
        setLoadingData(isLoading)
    }

    fun checkEmailExistence(email: String) {
        hideLoader(true)
        CoroutineScope(mApiDispatcher).launch {
            val model = handleCall(_checkEmailExistenceModel, withLoader = false) {
                mApiService.checkEmailExistence(email = email)
            }
            // The loader is only switched off on failure; on success it stays on for whatever the
            // observer starts next.
            if (model.body == null)
                hideLoader(false)
        }
    }

    /**
     * A null signUp response becomes a model with ErrorObject.instance and hides the loader. A
     * non-null one logs the SignupComplete event and leaves the loader on, and both cases are
     * posted.
     */
    fun registerTask(request: SignUpModel.Request) {
        hideLoader(true)
        CoroutineScope(mApiDispatcher).launch {
            val loginModelResponse: LoginModel.Response? = withContext(mApiDispatcher) {
                mApiService.signUp(request)
            }
            val model: BaseObserveModel<LoginModel.Response> =
                if (loginModelResponse != null) BaseObserveModel(
                    body = loginModelResponse,
                    errorModel = null
                ) else BaseObserveModel(
                    body = null,
                    errorModel = ErrorObject.instance

                )
            if (model.body != null)
                MyApp.setFirebaseEventBundle("SignupComplete")
            else
                hideLoader(false)
            _signUpModel.postValue(model)
        }

    }

    /**
     * Follows the same steps as registerTask but calls socialSignUp, and it posts into the same
     * _signUpModel.
     */
    fun submitSocialSignUp(request: SocialSignUpModel.Request) {
        hideLoader(true)
        CoroutineScope(mApiDispatcher).launch {
            val loginModelResponse: LoginModel.Response? = withContext(mApiDispatcher) {
                mApiService.socialSignUp(request)
            }
            val model: BaseObserveModel<LoginModel.Response> =
                if (loginModelResponse != null) BaseObserveModel(
                    body = loginModelResponse,
                    errorModel = null
                ) else BaseObserveModel(
                    body = null,
                    errorModel = ErrorObject.instance

                )
            if (model.body != null)
                MyApp.setFirebaseEventBundle("SignupComplete")
            else
                hideLoader(false)
            _signUpModel.postValue(model)
        }

    }

    /**
     * Puts both flags back to null, their starting state, and posts an empty login model before
     * the stored user data is deleted.
     */
    fun deleteUserInfo() {
        loginDataLoadError.postValue(null)
        loadingDataFromApi.postValue(null)
        _loginModel.postValue(
            BaseObserveModel()

        )
        deleteUserData()
    }

    /**
     * An empty model replaces the last email check result, so an observer that resubscribes no
     * longer gets the earlier answer.
     */
    fun resetCheckEmail() {
        _checkEmailExistenceModel.postValue(
            BaseObserveModel()
        )
    }

    /**
     * Clears the last sign-up result in the same way, for both normal and social sign-up, since
     * they share _signUpModel.
     */
    fun resetSignUpModel() {
        _signUpModel.postValue(
            BaseObserveModel()
        )
    }

}
