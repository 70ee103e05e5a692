/*
 * Models a logout call: Request sends the deviceId, and the wrapped Response reports through
 * loggedOut whether it succeeded.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class LogoutModel : BaseResponse<LogoutModel.Response>() {

    data class Response(

        @SerializedName("loggedOut")
        var loggedOut: Boolean
    )

    data class Request(

        @SerializedName("deviceId")
        private var deviceId: String
    )
}
