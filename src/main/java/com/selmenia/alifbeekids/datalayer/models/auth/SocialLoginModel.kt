/*
 * Models a social sign-in call: a Request body goes out, and the reply parses as a BaseResponse
 * carrying LoginModel.Response.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class SocialLoginModel : BaseResponse<LoginModel.Response>() {

    /**
     * Fields are private, so values are set only through the constructor.
     */
    data class Request(
        @SerializedName("platform") private val platform: String,
        @SerializedName("deviceId") private val deviceId: String,
        @SerializedName("provider") private var provider: String,
        @SerializedName("token") private val token: String
    )
}
