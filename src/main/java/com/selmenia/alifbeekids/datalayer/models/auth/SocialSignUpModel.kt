/*
 * Models a social sign-up call, which sends a provider token with a child's details and language
 * and parses the reply as a BaseResponse carrying LoginModel.Response.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class SocialSignUpModel : BaseResponse<LoginModel.Response>() {

    /**
     * JSON keys come from the SerializedName annotations, not from the property names.
     */
    data class Request(
        @SerializedName("platform") private val platform: String,
        @SerializedName("deviceId") private val deviceId: String,
        @SerializedName("child") private val child: ChildModel.Request,
        @SerializedName("language") private val language: String,
        @SerializedName("provider") private var provider: String,
        @SerializedName("token") private val token: String

    )
}
