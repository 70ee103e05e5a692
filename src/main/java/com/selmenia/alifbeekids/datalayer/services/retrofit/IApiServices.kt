/*
 * Contract of suspend calls the data layer makes to the backend, grouped into general, payment,
 * auth, child, user and syllabus calls. Every method returns a nullable type, so callers must
 * handle null as well as the response model. getInitialParams, login, signUp, socialSignIn,
 * socialSignUp, checkEmailExistence and forgotPassword take no token, while every other call takes
 * a token string as its first argument. Most results are Response types nested in a model per
 * endpoint, but all four sign-in and sign-up variants share LoginModel.Response.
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

/**
 * Since every method suspends, callers need a coroutine. addChild and editChild accept the same
 * ChildModel.EditAddRequest yet return different types (ChildAddModel and UpdateChildModel
 * responses), and deleteChild takes ChildModel.DeleteRequest. getChildren and getActivitiesTest
 * return bare nullable lists instead of a nested Response type, and getActivityUrl returns
 * ActivityModel.UrlBody for one activityId. getSyllabusV3 is scoped to a single child through
 * childId, while getActivitiesTest takes only the token.
 */
interface IApiServices {
    // General
    suspend fun getInitialParams(): InitialParamsModel.Response?

    // Payments
    suspend fun getPackages(token: String): PaymentModel.Response?
    suspend fun getPaymentStatus(token: String): PaymentStatusModel.Response?
    suspend fun submitInitPayment(token: String, requestBody: PaymentInitializeModel.Request): PaymentInitializeModel.Response?
    suspend fun submitConfirmPayment(token: String, requestBody: PaymentConfirmModel.Request): PaymentConfirmModel.Response?
    suspend fun submitRestorePayment(token: String, requestBody: PaymentRestoreModel.Request): PaymentRestoreModel.Response?

    // Authorization
    suspend fun login(requestBody: LoginModel.Request): LoginModel.Response?
    suspend fun signUp(requestBody: SignUpModel.Request): LoginModel.Response?
    suspend fun socialSignIn(requestBody: SocialLoginModel.Request): LoginModel.Response?
    suspend fun socialSignUp(requestBody: SocialSignUpModel.Request): LoginModel.Response?

    suspend fun logout(token: String, requestBody: LogoutModel.Request): LogoutModel.Response?
    suspend fun checkEmailExistence(email: String): CheckEmailExistenceModel.Response?
    suspend fun forgotPassword(requestBody: ForgotPasswordModel.Request): ForgotPasswordModel.Response?
    suspend fun submitChangePassword(token: String, requestBody: ChangePasswordModel.Request): ChangePasswordModel.Response?
    suspend fun submitCheckPassword(token: String, requestBody: CheckPasswordModel.Request): CheckPasswordModel.Response?

    // Child methods
    suspend fun addChild(token: String, child: ChildModel.EditAddRequest): ChildAddModel.Response?
    suspend fun editChild(token: String, child: ChildModel.EditAddRequest): UpdateChildModel.Response?
    suspend fun deleteChild(token: String, deleteChildRequest: ChildModel.DeleteRequest): DeleteChildModel.Response?
    suspend fun getChildren(token: String): List<ChildModel.Response>?

    // User methods
    suspend fun updateUserProfile(token: String, requestBody: UserProfileModel.Request): UserProfileModel.Response?
    suspend fun getUserMeta(token: String): UserMetaModel.Response?
    suspend fun setUserBatchData(token: String, requestBody: BatchDataModel.Request): BatchDataModel.Response?

    // Syllabus
    suspend fun getSyllabusV3(token: String, childId: Long): SyllabusNewModel.Response?
    suspend fun getActivitiesTest(token: String): List<ActivityModel.Response>?
    suspend fun getActivityUrl(token: String, activityId: Long): ActivityModel.UrlBody?
    suspend fun submitAnswer(token: String, requestBody: SubmitAnswerModel.Request): SubmitAnswerModel.Response?
}
