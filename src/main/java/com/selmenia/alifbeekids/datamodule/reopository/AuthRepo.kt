/*
 * Declares the suspend contract for signing a user in, registering, checking whether an email
 * exists, checking, recovering or changing a password, and signing out, with every result wrapped
 * in BaseRes. The sign-in, sign-up, email-check and forgot-password calls take no token, while
 * changePassword, checkPassword and logout take a token string before their request, so a caller
 * must already hold a token for those three. Because every method suspends, callers must invoke
 * them from a coroutine.
 */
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

interface AuthRepo {

    /**
     * Email, social and QR sign-in and both sign-up calls return the same BaseRes<LoginRes>, so
     * one handler can process the result of any of these five.
     */
    suspend fun loginWithEmail(request: LoginReq): BaseRes<LoginRes>

    suspend fun checkEmailExistence(email: String): BaseRes<CheckEmailExistenceRes>

    suspend fun loginWithSocial(request: SocialLoginReq): BaseRes<LoginRes>

    suspend fun loginWithQr(request: QrSignInReq): BaseRes<LoginRes>

    suspend fun signUpWithEmail(request: SignUpReq): BaseRes<LoginRes>

    suspend fun signUpWithSocial(request: SocialSignUpReq): BaseRes<LoginRes>

    suspend fun forgotPassword(request: ForgotPasswordReq): BaseRes<ForgotPasswordRes>

    suspend fun changePassword(token: String, request: ChangePasswordReq): BaseRes<ChangePasswordRes>

    suspend fun checkPassword(token: String, request: CheckPasswordReq): BaseRes<CheckPasswordRes>

    suspend fun logout(token: String, request: LogoutReq): BaseRes<LogoutRes>
}
