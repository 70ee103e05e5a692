/*
 * JSON body for signing up with a provider token instead of an email and password. It nests a
 * ChildRequestDto, sends locale under the key "language", and defaults platform to "android".
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName
import com.selmenia.alifbeekids.datamodule.dto.child.ChildRequestDto

data class SocialSignUpReqDto(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("child") val child: ChildRequestDto,
    @SerializedName("language") val locale: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("token") val token: String,
    @SerializedName("withMusic") val withMusic: Boolean,
    @SerializedName("platform") val platform: String = "android",
)
