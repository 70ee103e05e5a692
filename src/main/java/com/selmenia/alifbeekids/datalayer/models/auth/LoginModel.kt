/*
 * Models a login call: Request sends credentials plus deviceId and platform, and the Response
 * inside BaseResponse returns a token with a UserModel.User.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.models.user.UserModel
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class LoginModel : BaseResponse<LoginModel.Response>() {

    data class Response(

        @SerializedName("token")
        var token: String,

        @SerializedName("user")
        var user: UserModel.User

    )

    /**
     * Every field is private, so values come only from the constructor; Gson still writes them
     * under their SerializedName keys.
     */
    data class Request(

        @SerializedName("email")
        private var email: String,

        @SerializedName("password")
        private val password: String,

        @SerializedName("deviceId")
        private val deviceId: String,

        @SerializedName("platform")
        private val platform: String
    )
}
