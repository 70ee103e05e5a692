package com.selmenia.alifbeekids.datamodule.mapper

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
import com.selmenia.alifbeekids.datamodule.domain.user.UserRes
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
import com.selmenia.alifbeekids.datamodule.dto.user.UserResDto

/**
 * The nested child goes through its own toDto mapping, and the domain language is sent as the
 * DTO's locale through its value property.
 */
fun SignUpReq.toDto() = SignUpReqDto(
    email = email,
    password = password,
    deviceId = deviceId,
    child = child.toDto(),
    locale = language.value,
    withMusic = withMusic,
)

fun LoginResDto.toDomain() = LoginRes(
    token = token.orEmpty(),
    user = user.toDomain()
)

/**
 * The receiver is nullable, so a null DTO or null fields give userId 0L and an empty email, for
 * example null becomes UserRes(0L, ""); by this value alone an absent user cannot be told apart
 * from one with id 0.
 */
fun UserResDto?.toDomain() = UserRes(
    userId = this?.userId ?: 0L,
    email = this?.email.orEmpty()
)

/**
 * Same child and locale conversion as SignUpReq.toDto, with the social provider and its token in
 * place of email and password.
 */
fun SocialSignUpReq.toDto() = SocialSignUpReqDto(
    deviceId = deviceId,
    child = child.toDto(),
    locale = language.value,
    provider = provider,
    token = token,
    withMusic = withMusic,
)

fun SocialLoginReq.toDto() = SocialLoginReqDto(
    deviceId = deviceId,
    provider = provider,
    token = token,
)

fun QrSignInReq.toDto() = QrSignInReqDto(
    deviceId = deviceId,
    code = code,
)

fun LoginReq.toDto() = LoginReqDto(
    email = email,
    password = password,
    deviceId = deviceId,
)

fun ChangePasswordReq.toDto() = ChangePasswordReqDto(
    oldPassword = oldPassword,
    newPassword = newPassword,
)

/**
 * Response flags default to false on null, so a missing changed field reads as not changed; the
 * CheckEmailExistence, CheckPassword, ForgotPassword and Logout mappers below follow the same
 * rule.
 */
fun ChangePasswordResDto.toDomain() = ChangePasswordRes(
    changed = changed ?: false,
)

fun CheckEmailExistenceResDto.toDomain() = CheckEmailExistenceRes(
    exists = exists ?: false
)

fun CheckPasswordResDto.toDomain() = CheckPasswordRes(
    isCorrect = isCorrect ?: false,
)

fun CheckPasswordReq.toDto() = CheckPasswordReqDto(
    password = password
)

fun ForgotPasswordReq.toDto() = ForgotPasswordReqDto(
    email = email,
)

fun ForgotPasswordResDto.toDomain() = ForgotPasswordRes(
    isSuccess = isSuccess ?: false
)

/**
 * Logout is keyed only by the device id.
 */
fun LogoutReq.toDto() = LogoutReqDto(
    deviceId = deviceId
)

fun LogoutResDto.toDomain() = LogoutRes(
    loggedOut = loggedOut ?: false
)
