/*
 * JSON body for logging in with a provider token on a device. Platform is "android" unless the
 * caller passes another value.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class SocialLoginReqDto(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("token") val token: String,
    @SerializedName("platform") val platform: String = "android",
)
