/*
 * Login request body: email, password and deviceId default to null, while non-null platform
 * defaults to "android" unless a caller overrides it.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class LoginReqDto(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("deviceId")
    val deviceId: String? = null,

    @SerializedName("platform")
    val platform: String = "android"
)
