/*
 * Models a forgot password call: Request holds only an email, and the wrapped Response reports the
 * outcome through isSuccess.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class ForgotPasswordModel : BaseResponse<ForgotPasswordModel.Response>() {

    data class Response(

        @SerializedName("success")
        var isSuccess: Boolean
    )

    /**
     * The email field is private, so it is set only through the constructor and read by Gson
     * through reflection.
     */
    data class Request(

        @SerializedName("email")
        private var email: String
    )

}
