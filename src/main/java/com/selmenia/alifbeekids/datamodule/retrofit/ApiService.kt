/*
 * Declares the suspend HTTP calls that Retrofit turns into requests against the ApiEndPoints
 * paths, each returning an ApiRes wrapper around a response DTO. Apart from initial parameters,
 * sign-up, sign-in, QR login, email check and forgot password, every method takes the
 * Authorization header value as its first argument. A non-2xx status makes these suspend calls
 * throw HttpException instead of returning, and network failures throw IOException;
 * ApiUtils.handleRes is built to take such a call and turn both into BaseResDto errors. Overloaded
 * methods share one path and differ only in the body type that gets serialized.
 */
package com.selmenia.alifbeekids.datamodule.retrofit

import com.selmenia.alifbeekids.datamodule.dto.auth.ChangePasswordReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.ChangePasswordResDto
import com.selmenia.alifbeekids.datamodule.dto.auth.CheckEmailExistenceResDto
import com.selmenia.alifbeekids.datamodule.dto.auth.CheckPasswordReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.CheckPasswordResDto
import com.selmenia.alifbeekids.datamodule.dto.auth.ForgotPasswordReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.ForgotPasswordResDto
import com.selmenia.alifbeekids.datamodule.dto.auth.LoginReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.LoginResDto
import com.selmenia.alifbeekids.datamodule.dto.auth.LogoutReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.LogoutResDto
import com.selmenia.alifbeekids.datamodule.dto.auth.QrSignInReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.SignUpReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.SocialLoginReqDto
import com.selmenia.alifbeekids.datamodule.dto.auth.SocialSignUpReqDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildAddResponseDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildEditAddRequestDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildReportDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildResponseDto
import com.selmenia.alifbeekids.datamodule.dto.child.DeleteChildDto
import com.selmenia.alifbeekids.datamodule.dto.child.DeleteChildRequestDto
import com.selmenia.alifbeekids.datamodule.dto.child.UpdateChildResponseDto
import com.selmenia.alifbeekids.datamodule.dto.common.ApiRes
import com.selmenia.alifbeekids.datamodule.dto.general.InitialParamsResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.ApplyCouponReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.ApplyCouponResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentConfirmFailedReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentConfirmResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentConfirmSuccessReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentInitializeReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentInitializeResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentRestoreReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentRestoreResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentStatusResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.ActivityUrlResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SubmitProgressReqDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SubmitProgressResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SyllabusResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.TestActivityResDto
import com.selmenia.alifbeekids.datamodule.dto.user.BatchDataReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.BatchDataResDto
import com.selmenia.alifbeekids.datamodule.dto.user.CustomizeSyllabusReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.CustomizeSyllabusResDto
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptEmailType
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptNoReceiveType
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptPhoneType
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptionResDto
import com.selmenia.alifbeekids.datamodule.dto.user.ResendVerifyCodeReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.ResendVerifyCodeResDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserMetaResDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserProfileReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserProfileResDto
import com.selmenia.alifbeekids.datamodule.dto.user.VerifyPhoneReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.VerifyPhoneResDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations, and each relative path
 * is appended to the client's base URL.
 */
interface ApiService {

    /**
     * Takes no token and no parameters, so it can run before anyone has signed in.
     */
    @GET(ApiEndPoints.INITIAL_PARAMS)
    suspend fun initialParameters(): ApiRes<InitialParamsResDto>

    /**
     * Returns LoginResDto, like social sign-up, login, social sign-in and QR login, so callers can
     * handle all five results the same way.
     */
    @POST(ApiEndPoints.SIGN_UP)
    suspend fun signUp(
        @Body request: SignUpReqDto
    ): ApiRes<LoginResDto>

    @POST(ApiEndPoints.SOCIAL_SIGN_UP)
    suspend fun socialSignUp(
        @Body request: SocialSignUpReqDto
    ): ApiRes<LoginResDto>

    /**
     * A GET with the address in the email query parameter, which Retrofit URL-encodes; no token is
     * sent.
     */
    @GET(ApiEndPoints.CHECK_EMAIL_EXISTENCE)
    suspend fun checkEmailExistence(
        @Query("email") email: String
    ): ApiRes<CheckEmailExistenceResDto>

    @POST(ApiEndPoints.LOGIN)
    suspend fun login(
        @Body request: LoginReqDto
    ): ApiRes<LoginResDto>

    @POST(ApiEndPoints.SOCIAL_SIGN_IN)
    suspend fun socialSignIn(
        @Body request: SocialLoginReqDto
    ): ApiRes<LoginResDto>

    /**
     * Needs no token, unlike checkPassword and changePassword further down.
     */
    @POST(ApiEndPoints.FORGOT_PASSWORD)
    suspend fun forgotPassword(
        @Body request: ForgotPasswordReqDto
    ): ApiRes<ForgotPasswordResDto>

    /**
     * The token header and a LogoutReqDto body are both required.
     */
    @POST(ApiEndPoints.LOGOUT)
    suspend fun logout(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: LogoutReqDto
    ): ApiRes<LogoutResDto>

    /**
     * QR sign-in sends no token and uses the v2 auth prefix, while email login uses v3.
     */
    @POST(ApiEndPoints.QR_LOGIN)
    suspend fun loginWithQr(
        @Body request: QrSignInReqDto
    ): ApiRes<LoginResDto>

    /**
     * Sends the token together with the password to check and returns CheckPasswordResDto.
     */
    @POST(ApiEndPoints.CHECK_PASSWORD)
    suspend fun checkPassword(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: CheckPasswordReqDto
    ): ApiRes<CheckPasswordResDto>

    /**
     * This is the only PUT in the interface, so the server route for this path has to accept PUT
     * rather than POST.
     */
    @PUT(ApiEndPoints.CHANGE_PASSWORD)
    suspend fun changePassword(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: ChangePasswordReqDto
    ): ApiRes<ChangePasswordResDto>

    /**
     * Goes to the v2 users prefix like verify phone, with the token plus a ResendVerifyCodeReqDto
     * body.
     */
    @POST(ApiEndPoints.RESEND_VERIFY_CODE)
    suspend fun submitResendVerifyCode(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: ResendVerifyCodeReqDto
    ): ApiRes<ResendVerifyCodeResDto>

    /**
     * The three submitReportContactOption overloads post to the same path. Kotlin picks one by the
     * static type of requestBody, and Retrofit serializes that type, so the JSON fields sent
     * depend on which report-option DTO is passed.
     */
    @POST(ApiEndPoints.REPORT_CONTACT_OPTION)
    suspend fun submitReportContactOption(@Header(ApiEndPoints.TOKEN_KEY) token: String, @Body requestBody: ReportOptEmailType): ApiRes<ReportOptionResDto>

    /**
     * Same path and response type as the email variant; only the phone-type body differs.
     */
    @POST(ApiEndPoints.REPORT_CONTACT_OPTION)
    suspend fun submitReportContactOption(@Header(ApiEndPoints.TOKEN_KEY) token: String, @Body requestBody: ReportOptPhoneType): ApiRes<ReportOptionResDto>

    /**
     * Third variant on the same path, for the ReportOptNoReceiveType body.
     */
    @POST(ApiEndPoints.REPORT_CONTACT_OPTION)
    suspend fun submitReportContactOption(@Header(ApiEndPoints.TOKEN_KEY) token: String, @Body requestBody: ReportOptNoReceiveType): ApiRes<ReportOptionResDto>

    /**
     * Authenticated POST whose VerifyPhoneReqDto body is answered with VerifyPhoneResDto.
     */
    @POST(ApiEndPoints.VERIFY_PHONE)
    suspend fun submitVerifyPhone(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: VerifyPhoneReqDto
    ): ApiRes<VerifyPhoneResDto>

    /**
     * Profile updates use POST on the v2 users prefix, not PUT.
     */
    @POST(ApiEndPoints.UPDATE_PROFILE)
    suspend fun updateUserProfile(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: UserProfileReqDto
    ): ApiRes<UserProfileResDto>

    /**
     * The query key is lower-case appversion; for example, appVersion "1.2" requests
     * api/v2/users/get_user_meta?appversion=1.2.
     */
    @GET(ApiEndPoints.GET_USER_META)
    suspend fun userMeta(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Query("appversion") appVersion: String
    ): ApiRes<UserMetaResDto>

    /**
     * Posts a BatchDataReqDto to the v2 users batch path with the token header.
     */
    @POST(ApiEndPoints.BATCH_DATA)
    suspend fun setBatchData(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: BatchDataReqDto
    ): ApiRes<BatchDataResDto>

    /**
     * Uses the same ChildEditAddRequestDto as addChild, but posts to the v3 update path and
     * returns UpdateChildResponseDto.
     */
    @POST(ApiEndPoints.UPDATE_CHILD)
    suspend fun editChild(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: ChildEditAddRequestDto
    ): ApiRes<UpdateChildResponseDto>

    @HTTP(method = "DELETE", path = ApiEndPoints.DELETE_CHILD, hasBody = true)
    suspend fun deleteChild(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: DeleteChildRequestDto
    ): ApiRes<DeleteChildDto>

    /**
     * Shares its request type with editChild, but the v3 add path returns ChildAddResponseDto.
     */
    @POST(ApiEndPoints.ADD_CHILD)
    suspend fun addChild(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body request: ChildEditAddRequestDto
    ): ApiRes<ChildAddResponseDto>

    /**
     * Syllabus customization goes through the v2 users prefix, not a syllabus prefix.
     */
    @POST(ApiEndPoints.CUSTOMIZE_SYLLABUS)
    suspend fun customizeSyllabus(@Header(ApiEndPoints.TOKEN_KEY) token: String, @Body requestBody: CustomizeSyllabusReqDto): ApiRes<CustomizeSyllabusResDto>

    // Children V4
    @GET(ApiEndPoints.GET_CHILDREN)
    suspend fun children(@Header(ApiEndPoints.TOKEN_KEY) token: String): ApiRes<List<ChildResponseDto>>

    // Syllabus
    @GET(ApiEndPoints.GET_ACTIVITIES_TEST)
    suspend fun getActivitiesTest(@Header(ApiEndPoints.TOKEN_KEY) token: String): ApiRes<List<TestActivityResDto>>

    /**
     * The activity id replaces {activityId} in the path; for example, id 7 requests
     * api/v3/syllabus/get_activity_url/7.
     */
    @GET("${ApiEndPoints.GET_ACTIVITY_URL}/{activityId}")
    suspend fun getActivityUrl(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Path("activityId") activityId: Long
    ): ApiRes<ActivityUrlResDto>

    // Syllabus V4
    @GET("${ApiEndPoints.GET_SYLLABUS_V4}/{childId}")
    suspend fun getSyllabusV4(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Path("childId") childId: Long,
        @Query("withDynamicContent") withDynamicContent: Int = 1
    ): ApiRes<SyllabusResDto>

    /**
     * Same path as getSyllabusV4, with an added withMusic query. Both send withDynamicContent=1
     * unless the caller passes another value; for example, childId 42 with withMusic 0 gives
     * api/v4/syllabus/get_syllabus/42?withMusic=0&withDynamicContent=1.
     */
    @GET("${ApiEndPoints.GET_SYLLABUS_V4}/{childId}")
    suspend fun getSyllabusV4WMusic(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Path("childId") childId: Long,
        @Query("withMusic") withMusic: Int,
        @Query("withDynamicContent") withDynamicContent: Int = 1
    ): ApiRes<SyllabusResDto>

    /**
     * Progress is posted to the v4 syllabus prefix, with the details carried in
     * SubmitProgressReqDto.
     */
    @POST(ApiEndPoints.SET_PROGRESS_V4)
    suspend fun submitProgressV4(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: SubmitProgressReqDto
    ): ApiRes<SubmitProgressResDto>

    // Report
    @GET("${ApiEndPoints.GET_CHILD_REPORT}/{childId}")
    suspend fun getChildReport(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Path("childId") childId: Long
    ): ApiRes<ChildReportDto>

    // Payment
    @GET(ApiEndPoints.GET_PACKAGES)
    suspend fun getPackages(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Query("platform") platform: String
    ): ApiRes<PaymentResDto>

    /**
     * Uses the v2 payment prefix and returns PaymentInitializeResDto for the
     * PaymentInitializeReqDto sent.
     */
    @POST(ApiEndPoints.INITIALIZE_PAYMENT)
    suspend fun initializePayment(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: PaymentInitializeReqDto
    ): ApiRes<PaymentInitializeResDto>

    /**
     * Restore posts a PaymentRestoreReqDto to its own v2 payment path.
     */
    @POST(ApiEndPoints.RESTORE_PAYMENT)
    suspend fun restorePayment(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: PaymentRestoreReqDto
    ): ApiRes<PaymentRestoreResDto>

    /**
     * The two confirmPayment overloads share one path and one response type; the success or failed
     * body type chosen at the call site decides what is serialized.
     */
    @POST(ApiEndPoints.CONFIRM_PAYMENT)
    suspend fun confirmPayment(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: PaymentConfirmSuccessReqDto
    ): ApiRes<PaymentConfirmResDto>

    /**
     * Failure variant: the same path as above, with a PaymentConfirmFailedReqDto body.
     */
    @POST(ApiEndPoints.CONFIRM_PAYMENT)
    suspend fun confirmPayment(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: PaymentConfirmFailedReqDto
    ): ApiRes<PaymentConfirmResDto>

    /**
     * A GET with only the token header, no query or body.
     */
    @GET(ApiEndPoints.GET_PAYMENT_STATUS)
    suspend fun paymentStatus(@Header(ApiEndPoints.TOKEN_KEY) token: String): ApiRes<PaymentStatusResDto>

    /**
     * The only endpoint on the v3 payment prefix.
     */
    @POST(ApiEndPoints.APPLY_COUPON)
    suspend fun applyCoupon(
        @Header(ApiEndPoints.TOKEN_KEY) token: String,
        @Body requestBody: ApplyCouponReqDto
    ): ApiRes<ApplyCouponResDto>

}
