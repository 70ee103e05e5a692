/*
 * Models sign up: the reply reuses LoginModel.Response, so a new account yields the same token and
 * user as a login.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class SignUpModel : BaseResponse<LoginModel.Response>() {

    /**
     * Carries the same four fields as the login request, plus a nested child request and a
     * language string, all private.
     */
    data class Request(

        @SerializedName("email")
        private var email: String,

        @SerializedName("password")
        private val password: String,

        @SerializedName("deviceId")
        private val deviceId: String,

        @SerializedName("platform")
        private val platform: String,

        @SerializedName("child")
        private val child: ChildModel.Request,

        @SerializedName("language")
        private val language: String
    )
}
