/*
 * JSON body for email sign-up that also registers a child through a nested ChildRequestDto. The
 * Kotlin property locale is written under the key "language", and platform is "android" unless the
 * caller overrides it.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName
import com.selmenia.alifbeekids.datamodule.dto.child.ChildRequestDto

data class SignUpReqDto(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("child") val child: ChildRequestDto,
    @SerializedName("language") val locale: String,
    @SerializedName("withMusic") val withMusic: Boolean,
    @SerializedName("platform") val platform: String = "android",
)
