/*
 * Models a password check: Request carries one password, and the wrapped Response maps the JSON
 * key correct onto isCorrect.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckPasswordModel : BaseResponse<CheckPasswordModel.Response>() {

    data class Response(

        @SerializedName("correct")
        var isCorrect: Boolean
    )

    data class Request(

        @SerializedName("password")
        var password: String
    )
}
