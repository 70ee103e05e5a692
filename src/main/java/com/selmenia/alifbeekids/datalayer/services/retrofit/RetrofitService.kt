/*
 * Declares the app's HTTP API as a Retrofit interface, grouped into general, payment, syllabus,
 * children and authentication calls. Each method is a suspend function, so callers invoke it from
 * a coroutine and receive the parsed response model directly. Retrofit throws on non-2xx responses
 * instead of returning a model. Most calls take the caller's token as a parameter, and Retrofit
 * places that string unchanged in the Authorization header, so any scheme prefix must already be
 * part of it. Paths have no leading slash, so they resolve relative to the base URL that Retrofit
 * was built with.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations, and the interface holds
 * no state of its own.
 */
interface RetrofitService {

    /*-----------------------------------------------------GENERAL-----------------------------------------------------*/

    @GET("api/v2/general/initial")
    suspend fun initialParameters(): InitialParamsModel

    /**
     * The app version goes into the query string, so the request becomes
     * api/v2/users/get_user_meta?appversion=<value>, with the value URL-encoded by Retrofit.
     */
    @GET("api/v2/users/get_user_meta")
    suspend fun userMeta(
            @Header("Authorization") token: String,
        @Query("appversion") appVersion: String
    ): UserMetaModel

    /**
     * The request model is serialized as the POST body by whichever converter Retrofit was
     * configured with.
     */
    @POST("api/v2/users/update_user_profile")
    suspend fun updateUserProfile(
        @Header("Authorization") token: String,
        @Body requestBody: UserProfileModel.Request
    ): UserProfileModel

    /**
     * Sends several user values in one request body rather than one call per value.
     */
    @POST("api/v2/users/batch_data")
    suspend fun setBatchData(
        @Header("Authorization") token: String,
        @Body request: BatchDataModel.Request
    ): BatchDataModel

    /*-----------------------------------------------------PAYMENT-----------------------------------------------------*/

    @GET("api/v2/payment/packages")
    suspend fun getPackages(
        @Header("Authorization") token: String,
        @Query("platform")platform: String
    ): PaymentModel

    /**
     * Takes only the token, with no body or query, so the server decides the status from the
     * authenticated user alone.
     */
    @GET("api/v2/payment/payment_status")
    suspend fun paymentStatus(@Header("Authorization") token: String): PaymentStatusModel

    /**
     * Initialize, restore and confirm each post their own request model and return the matching
     * response model.
     */
    @POST("api/v2/payment/payment_initialize")
    suspend fun initializePayment(
        @Header("Authorization") token: String,
        @Body requestBody: PaymentInitializeModel.Request
    ): PaymentInitializeModel

    /**
     * Restoring a payment has its own request and response types, separate from initialize and
     * confirm.
     */
    @POST("api/v2/payment/payment_restore")
    suspend fun restorePayment(
        @Header("Authorization") token: String,
        @Body requestBody: PaymentRestoreModel.Request
    ): PaymentRestoreModel

    /**
     * Confirming a payment posts a PaymentConfirmModel.Request and returns a PaymentConfirmModel.
     */
    @POST("api/v2/payment/payment_confirm")
    suspend fun confirmPayment(
        @Header("Authorization") token: String,
        @Body requestBody: PaymentConfirmModel.Request
    ): PaymentConfirmModel

    /*-----------------------------------------------------SYLLABUS-----------------------------------------------------*/

    @GET("api/v3/syllabus/get_activities_test")
    suspend fun getActivitiesTest(
        @Header("Authorization") token: String
    ): ActivityModel

    /**
     * The childId is substituted into the path, so childId 42 requests
     * api/v3/syllabus/get_syllabus/42.
     */
    @GET("api/v3/syllabus/get_syllabus/{childId}")
    suspend fun getSyllabus(
        @Header("Authorization") token: String,
        @Path("childId") childId: Long
    ): SyllabusNewModel

    /**
     * Progress is posted as a SubmitAnswerModel.Request body under the v3 syllabus path.
     */
    @POST("api/v3/syllabus/set_progress")
    suspend fun submitProgress(
        @Header("Authorization") token: String,
        @Body requestBody: SubmitAnswerModel.Request
    ): SubmitAnswerModel

    /**
     * Unlike the other calls, the result is the generic BaseResponse wrapper holding an
     * ActivityModel.UrlBody. The activityId is substituted into the path.
     */
    @GET("api/v3/syllabus/get_activity_url/{activityId}")
    suspend fun getActivityUrl(
        @Header("Authorization") token: String,
        @Path("activityId")activityId: Long
    ): BaseResponse<ActivityModel.UrlBody>

    /*-----------------------------------------------------CHILDREN-----------------------------------------------------*/

    @GET("api/v3/users/get_parent_children")
    suspend fun children(@Header("Authorization") token: String): ChildModel

    /**
     * Adding and editing share the same ChildModel.EditAddRequest body but decode into different
     * response models.
     */
    @POST("api/v3/users/add_child")
    suspend fun addChild(
        @Header("Authorization") token: String,
        @Body request: ChildModel.EditAddRequest
    ): ChildAddModel

    /**
     * Editing uses the same request type as adding, so both calls change together if that model
     * changes.
     */
    @POST("api/v3/users/update_child")
    suspend fun editChild(
        @Header("Authorization") token: String,
        @Body request: ChildModel.EditAddRequest
    ): UpdateChildModel

    @HTTP(method = "DELETE", path = "api/v3/users/delete_child", hasBody = true)
    suspend fun deleteChild(
        @Header("Authorization") token: String,
        @Body request: ChildModel.DeleteRequest
    ): DeleteChildModel

    /*-----------------------------------------------------AUTHENTICATION-----------------------------------------------------*/

    @POST("api/v3/auth/login")
    suspend fun login(@Body request: LoginModel.Request): LoginModel

    /**
     * Signup, like the other auth entry points, sends no Authorization header because no token
     * exists yet.
     */
    @POST("api/v3/auth/signup")
    suspend fun signUp(@Body request: SignUpModel.Request): SignUpModel

    /**
     * Social login and social signup post different request models to separate endpoints.
     */
    @POST("api/v3/auth/social_login")
    suspend fun socialSignIn(@Body request: SocialLoginModel.Request): SocialLoginModel

    /**
     * Social signup posts a SocialSignUpModel.Request and receives a SocialSignUpModel, without an
     * Authorization header.
     */
    @POST("api/v3/auth/social_signup")
    suspend fun socialSignUp(@Body request: SocialSignUpModel.Request): SocialSignUpModel

    /**
     * Needs no token. The email is sent as a query parameter, which Retrofit URL-encodes.
     */
    @GET("api/v2/auth/check_email_existence")
    suspend fun checkEmailExistence(@Query("email")email: String): CheckEmailExistenceModel

    /**
     * This is the only call that uses PUT.
     */
    @PUT("api/v2/auth/change_password")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Body request: ChangePasswordModel.Request
    ): ChangePasswordModel

    /**
     * Posts the password in the body alongside the token, under the v2 auth path.
     */
    @POST("api/v2/auth/check_password")
    suspend fun checkPassword(
        @Header("Authorization") token: String,
        @Body request: CheckPasswordModel.Request
    ): CheckPasswordModel

    /**
     * Needs no token, since the user cannot sign in while recovering a password.
     */
    @POST("api/v2/auth/forgot_password")
    suspend fun forgotPassword(@Body request: ForgotPasswordModel.Request): ForgotPasswordModel

    /**
     * Logout sends both the current token and a LogoutModel.Request body.
     */
    @POST("api/v2/auth/logout")
    suspend fun logout(
        @Header("Authorization") token: String,
        @Body request: LogoutModel.Request
    ): LogoutModel

}
