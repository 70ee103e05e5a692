package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.domain.auth.ChangePasswordReq
import com.selmenia.alifbeekids.datamodule.domain.auth.ChangePasswordRes
import com.selmenia.alifbeekids.datamodule.domain.auth.CheckEmailExistenceRes
import com.selmenia.alifbeekids.datamodule.domain.auth.CheckPasswordReq
import com.selmenia.alifbeekids.datamodule.domain.auth.CheckPasswordRes
import com.selmenia.alifbeekids.datamodule.domain.auth.ForgotPasswordReq
import com.selmenia.alifbeekids.datamodule.domain.auth.ForgotPasswordRes
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginReq
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes
import com.selmenia.alifbeekids.datamodule.domain.auth.LogoutReq
import com.selmenia.alifbeekids.datamodule.domain.auth.LogoutRes
import com.selmenia.alifbeekids.datamodule.domain.auth.QrSignInReq
import com.selmenia.alifbeekids.datamodule.domain.auth.SignUpReq
import com.selmenia.alifbeekids.datamodule.domain.auth.SocialLoginReq
import com.selmenia.alifbeekids.datamodule.domain.auth.SocialSignUpReq
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.mapper.toBaseDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDto
import com.selmenia.alifbeekids.datamodule.retrofit.ApiService
import com.selmenia.alifbeekids.datamodule.retrofit.ApiUtils
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient

import javax.inject.Inject

class AuthRepoImpl @Inject constructor(
    private val retrofitClient: RetrofitClient
) : AuthRepo {

    /**
     * This is a getter, so it reads retrofitClient.apiService on each access. Every request
     * therefore uses whatever instance the client exposes at that moment, rather than one captured
     * at construction.
     */
    private val apiService: ApiService get() = retrofitClient.apiService

    override suspend fun checkPassword(
        token: String,
        request: CheckPasswordReq
    ): BaseRes<CheckPasswordRes> {
        // The lambda is passed without being run, so the network call itself happens inside
        // handleRes. The string is the label handed along with it, and each method passes its own.
        val response = ApiUtils.handleRes("api/v2/auth/check_password") {
            // The raw token gets a "Token " prefix, so a token of abc is sent as "Token abc".
            // changePassword and logout build the value the same way.
            apiService.checkPassword("Token $token", request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }

    override suspend fun changePassword(
        token: String,
        request: ChangePasswordReq
    ): BaseRes<ChangePasswordRes> {
        val response = ApiUtils.handleRes("api/v2/auth/change_password") {
            apiService.changePassword("Token $token", request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }


    /**
     * This method and the login, signup and email-check methods take no token and send no prefixed
     * authorization value.
     */
    override suspend fun forgotPassword(request: ForgotPasswordReq): BaseRes<ForgotPasswordRes> {
        val response = ApiUtils.handleRes("api/v2/auth/forgot_password") {
            apiService.forgotPassword(request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }


    /**
     * The email string goes to the service as it is, with no request object and no toDto
     * conversion.
     */
    override suspend fun checkEmailExistence(email: String): BaseRes<CheckEmailExistenceRes> {
        val response = ApiUtils.handleRes("api/v2/auth/check_email_existence") {
            apiService.checkEmailExistence(email)
        }
        return response.toBaseDomain { it.toDomain() }
    }

    override suspend fun loginWithEmail(request: LoginReq): BaseRes<LoginRes> {
        val response = ApiUtils.handleRes("api/v3/auth/login") {
            apiService.login(request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }

    override suspend fun loginWithSocial(request: SocialLoginReq): BaseRes<LoginRes> {
        val response = ApiUtils.handleRes("api/v3/auth/social_login") {
            apiService.socialSignIn(request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }

    /**
     * The email, social and QR logins all return LoginRes, so callers can treat the results alike.
     * The QR label names v2, while the other login labels name v3.
     */
    override suspend fun loginWithQr(request: QrSignInReq): BaseRes<LoginRes> {
        val response = ApiUtils.handleRes("api/v2/auth/qr_signin") {
            apiService.loginWithQr(request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }

    /**
     * Both signup methods also yield LoginRes, which is the same shape a login produces.
     */
    override suspend fun signUpWithEmail(request: SignUpReq): BaseRes<LoginRes> {
        val response = ApiUtils.handleRes("api/v3/auth/signup") {
            apiService.signUp(request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }

    override suspend fun signUpWithSocial(request: SocialSignUpReq): BaseRes<LoginRes> {
        val response = ApiUtils.handleRes("api/v3/auth/social_signup") {
            apiService.socialSignUp(request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }

    override suspend fun logout(token: String, request: LogoutReq): BaseRes<LogoutRes> {
        val response = ApiUtils.handleRes("api/v2/auth/logout") {
            // Logout sends the "Token "-prefixed token together with the converted LogoutReq.
            apiService.logout("Token $token", request.toDto())
        }
        return response.toBaseDomain { it.toDomain() }
    }


}
