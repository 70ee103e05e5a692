/*
 * Wraps each backend call the app makes in a suspend method that returns a parsed response model
 * or null. Every method follows one pattern. It optionally shows the progress loader and runs the
 * matching RetrofitService call. It passes that result through Utils.handleResponse and then hides
 * the loader. If anything throws, the exception goes to Utils.handleException with a path label,
 * and the method returns null instead of rethrowing. Methods that take a token first turn it into
 * a "Token <token>" string and pass that as the call's first argument. The methods keep no state
 * between calls beyond the single Retrofit service they all use.
 */
package com.selmenia.alifbeekids.datalayer.services.retrofit

import com.selmenia.alifbeekids.datalayer.models.auth.ChangePasswordModel
import com.selmenia.alifbeekids.datalayer.models.auth.CheckEmailExistenceModel
import com.selmenia.alifbeekids.datalayer.models.auth.CheckPasswordModel
import com.selmenia.alifbeekids.datalayer.models.auth.ForgotPasswordModel
import com.selmenia.alifbeekids.datalayer.models.auth.LoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.LogoutModel
import com.selmenia.alifbeekids.datalayer.models.auth.SignUpModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialLoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialSignUpModel
import com.selmenia.alifbeekids.datalayer.models.batchdata.BatchDataModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildAddModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.child.DeleteChildModel
import com.selmenia.alifbeekids.datalayer.models.child.UpdateChildModel
import com.selmenia.alifbeekids.datalayer.models.general.InitialParamsModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentConfirmModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentInitializeModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentRestoreModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentStatusModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel
import com.selmenia.alifbeekids.datalayer.models.user.UserMetaModel
import com.selmenia.alifbeekids.datalayer.models.user.UserProfileModel
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.utils.Utils

/**
 * Implements IApiServices, and each override returns a nullable model. Null is what the caller
 * sees whenever the Retrofit call or Utils.handleResponse threw, so callers must check for it
 * rather than catch exceptions.
 */
class ApiServices: IApiServices {
    /**
     * Taken from RetrofitBuilder.retrofitService when the instance is created and never reassigned
     * in this class. Every method issues its request through it, so the endpoints actually hit are
     * the ones declared on RetrofitService, not the url strings below.
     */
    private var mRetrofitService: RetrofitService = RetrofitBuilder.retrofitService

    /**
     * Unauthenticated fetch of the initial parameters, with the same loader and error handling as
     * the token-taking methods.
     */
    override suspend fun getInitialParams(): InitialParamsModel.Response? {
        ProgressLoaderDialog.showLoader()
        // This string is only a label passed to Utils.handleException on failure. Editing it
        // changes error reporting, not the request path, which comes from
        // RetrofitService.initialParameters().
        val url = "api/v2/general/initial"
        var response: InitialParamsModel.Response? = null
        try {
            // hideLoader() sits after the assignment inside try. If the call or handleResponse
            // throws, the plain hide is skipped and the catch calls hideLoader(true) instead, so
            // success and failure close the loader with different arguments.
            response = Utils.handleResponse(mRetrofitService.initialParameters())
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            // Catching Exception keeps failures from reaching the caller. The error is reported
            // through Utils.handleException with this label, and response stays null.
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        // Null when an exception was caught; otherwise whatever Utils.handleResponse produced for
        // this call.
        return response
    }

    /**
     * Social sign-in. It returns the same LoginModel.Response type as socialSignUp, login and
     * signUp, so all four sign-in paths hand callers one model type.
     */
    override suspend fun socialSignIn(requestBody: SocialLoginModel.Request): LoginModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/auth/social_login"
        var response: LoginModel.Response? = null
        try {
            response = Utils.handleResponse(mRetrofitService.socialSignIn(requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Social sign-up with a SocialSignUpModel.Request body. No token is passed, as with the other
     * sign-in and sign-up calls.
     */
    override suspend fun socialSignUp(requestBody: SocialSignUpModel.Request): LoginModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/auth/social_signup"
        var response: LoginModel.Response? = null
        try {
            response = Utils.handleResponse(mRetrofitService.socialSignUp(requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Password login. The request body goes straight to RetrofitService.login with no token
     * argument.
     */
    override suspend fun login(requestBody: LoginModel.Request): LoginModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/auth/login"
        var response: LoginModel.Response? = null
        try {
            response = Utils.handleResponse(mRetrofitService.login(requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Email sign-up, with the same loader pairing and null-on-exception result as login.
     */
    override suspend fun signUp(requestBody: SignUpModel.Request): LoginModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/auth/signup"
        var response: LoginModel.Response? = null
        try {
            response = Utils.handleResponse(mRetrofitService.signUp(requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * The only method here that neither shows nor hides the progress loader, so a failure still
     * reaches handleException but never touches the dialog. The email is passed as a plain String
     * rather than a request model.
     */
    override suspend fun checkEmailExistence(email: String): CheckEmailExistenceModel.Response? {
        val url = "api/v2/auth/check_email_existence"
        var response: CheckEmailExistenceModel.Response? = null
        try {
            response = Utils.handleResponse(mRetrofitService.checkEmailExistence(email))
        } catch (e: Exception) {
            Utils.handleException(url, e)
        }
        return response
    }

    /**
     * Logout needs both the session token and a LogoutModel.Request body. Both are passed to
     * RetrofitService.logout as separate arguments.
     */
    override suspend fun logout(
        token: String,
        requestBody: LogoutModel.Request
    ): LogoutModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/auth/logout"
        var response: LogoutModel.Response? = null
        try {
            // Builds the auth value by prefixing the scheme word, so a token "abc123" becomes
            // "Token abc123". The same format is built in every token-taking method below. Callers
            // must pass the bare token, because one that already has the prefix would become
            // "Token Token abc123".
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.logout(authToken, requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Forgot-password request. It sends no token and takes only the request body.
     */
    override suspend fun forgotPassword(requestBody: ForgotPasswordModel.Request): ForgotPasswordModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/auth/forgot_password"
        var response: ForgotPasswordModel.Response? = null
        try {
            response = Utils.handleResponse(mRetrofitService.forgotPassword(requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Reads the payment status. The only input is the token, which is turned into "Token <token>"
     * before calling RetrofitService.paymentStatus.
     */
    override suspend fun getPaymentStatus(token: String): PaymentStatusModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/payment/payment_status"
        var response: PaymentStatusModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.paymentStatus(authToken))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Fetches the packages available to the token's user, under the usual loader and
     * null-on-exception handling.
     */
    override suspend fun getPackages(token: String): PaymentModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/payment/packages"
        var response: PaymentModel.Response? = null
        try {
            val authToken = "Token $token"
            // The second argument is fixed to "android" on every call, so no caller can request
            // packages for another platform through this method.
            response = Utils.handleResponse(mRetrofitService.getPackages(authToken, "android"))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Fetches user metadata for the given token.
     */
    override suspend fun getUserMeta(
        token: String
    ): UserMetaModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/users/get_user_meta"
        var response: UserMetaModel.Response? = null
        try {
            val authToken = "Token $token"
            // A fixed string literal is passed as the second argument on every call. No parameter
            // exposes it, so changing it means editing this line.
            response = Utils.handleResponse(mRetrofitService.userMeta(authToken, "2.0.2"))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Returns the children as a list. Null comes only from the exception path, which callers
     * should treat differently from an empty list produced by handleResponse.
     */
    override suspend fun getChildren(token: String): List<ChildModel.Response>? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/users/get_parent_children"
        var response: List<ChildModel.Response>? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.children(authToken))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Checks a password with an authenticated call. The CheckPasswordModel.Request body is passed
     * to RetrofitService.checkPassword unchanged.
     */
    override suspend fun submitCheckPassword(
        token: String,
        requestBody: CheckPasswordModel.Request
    ): CheckPasswordModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/auth/check_password"
        var response: CheckPasswordModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.checkPassword(authToken, requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Changes the password using the current token plus a ChangePasswordModel.Request. If the call
     * throws, it returns null rather than propagating the error.
     */
    override suspend fun submitChangePassword(
        token: String,
        requestBody: ChangePasswordModel.Request
    ): ChangePasswordModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/auth/change_password"
        var response: ChangePasswordModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.changePassword(authToken, requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Adds a child. It shares ChildModel.EditAddRequest with editChild, so the same request shape
     * serves both. Only the RetrofitService method called here decides add versus update.
     */
    override suspend fun addChild(
        token: String, child: ChildModel.EditAddRequest
    ): ChildAddModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/users/add_child"
        var response: ChildAddModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.addChild(authToken, child))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Updates a child using the same request type as addChild. Its result is typed
     * UpdateChildModel.Response rather than ChildAddModel.Response.
     */
    override suspend fun editChild(
        token: String, child: ChildModel.EditAddRequest
    ): UpdateChildModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/users/update_child"
        var response: UpdateChildModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(
                mRetrofitService.editChild(authToken, child)
            )
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Deletes a child described by a ChildModel.DeleteRequest. The modifier and fun sit on
     * separate lines but form one suspend override.
     */
    override suspend
    fun deleteChild(
        token: String, deleteChildRequest: ChildModel.DeleteRequest
    ): DeleteChildModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/users/delete_child"
        var response: DeleteChildModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(
                mRetrofitService.deleteChild(authToken, deleteChildRequest)
            )
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Sends a BatchDataModel.Request for the token's user, with the same loader pairing and
     * null-on-exception result as the other methods.
     */
    override suspend fun setUserBatchData(
        token: String,
        requestBody: BatchDataModel.Request
    ): BatchDataModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/users/batch_data"
        var response: BatchDataModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.setBatchData(authToken, requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Returns the list from RetrofitService.getActivitiesTest for the token, or null if the call
     * or handleResponse threw.
     */
    override suspend fun getActivitiesTest(token: String): List<ActivityModel.Response>? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/syllabus/get_activities_test"
        var response: List<ActivityModel.Response>? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.getActivitiesTest(authToken))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Looks up the URL body for one activity. The activityId Long is passed to
     * RetrofitService.getActivityUrl alongside the auth value.
     */
    override suspend fun getActivityUrl(
        token: String,
        activityId: Long
    ): ActivityModel.UrlBody? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/syllabus/get_activity_url"
        var response: ActivityModel.UrlBody? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.getActivityUrl(authToken, activityId))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Updates the user profile with a UserProfileModel.Request and returns the
     * UserProfileModel.Response, or null on exception.
     */
    override suspend fun updateUserProfile(
        token: String,
        requestBody: UserProfileModel.Request
    ): UserProfileModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/users/update_user_profile"
        var response: UserProfileModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.updateUserProfile(authToken, requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Initialises a payment via RetrofitService.initializePayment. None of the three payment
     * submit methods keeps state here, so any ordering between them is left to the caller.
     */
    override suspend fun submitInitPayment(
        token: String, requestBody: PaymentInitializeModel.Request
    ): PaymentInitializeModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/payment/payment_initialize"
        var response: PaymentInitializeModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(
                mRetrofitService.initializePayment(authToken, requestBody)
            )
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Confirms a payment through RetrofitService.confirmPayment with a PaymentConfirmModel.Request
     * passed unchanged.
     */
    override suspend fun submitConfirmPayment(
        token: String, requestBody: PaymentConfirmModel.Request
    ): PaymentConfirmModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/payment/payment_confirm"
        var response: PaymentConfirmModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(
                mRetrofitService.confirmPayment(authToken, requestBody)
            )
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Restores a payment via RetrofitService.restorePayment. As with every method here, a failure
     * surfaces to the caller only as a null return.
     */
    override suspend fun submitRestorePayment(
        token: String, requestBody: PaymentRestoreModel.Request
    ): PaymentRestoreModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v2/payment/payment_confirm"
        var response: PaymentRestoreModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(
                mRetrofitService.restorePayment(authToken, requestBody)
            )
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Fetches the syllabus for one child, passing both the auth value and the childId Long to
     * RetrofitService.getSyllabus.
     */
    override suspend
    fun getSyllabusV3(token: String, childId: Long): SyllabusNewModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/syllabus/get_syllabus"
        var response: SyllabusNewModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.getSyllabus(authToken, childId))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }

    /**
     * Sends a SubmitAnswerModel.Request via RetrofitService.submitProgress. The body is passed
     * unchanged, and null signals the exception path.
     */
    override suspend fun submitAnswer(
        token: String, requestBody: SubmitAnswerModel.Request
    ): SubmitAnswerModel.Response? {
        ProgressLoaderDialog.showLoader()
        val url = "api/v3/syllabus/set_progress"
        var response: SubmitAnswerModel.Response? = null
        try {
            val authToken = "Token $token"
            response = Utils.handleResponse(mRetrofitService.submitProgress(authToken, requestBody))
            ProgressLoaderDialog.hideLoader()
        } catch (e: Exception) {
            Utils.handleException(url, e)
            ProgressLoaderDialog.hideLoader(true)
        }
        return response
    }




}
