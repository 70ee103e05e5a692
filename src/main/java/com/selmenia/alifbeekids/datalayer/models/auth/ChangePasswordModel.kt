/*
 * Describes the JSON of a password change call: Request sends the old and new passwords, and the
 * reply wraps Response, whose changed flag reports the outcome.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class ChangePasswordModel : BaseResponse<ChangePasswordModel.Response>() {

    data class Response(

        @SerializedName("changed")
        var changed: Boolean
    )

    data class Request(

        @SerializedName("oldPassword")
        var oldPassword: String,

        @SerializedName("newPassword")
        var newPassword: String
    )
}
