/*
 * Pairs a Request body carrying a language with a Response holding the updated flag; the class
 * extends BaseResponse over a nullable Response.
 */
package com.selmenia.alifbeekids.datalayer.models.user

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class UserProfileModel : BaseResponse<UserProfileModel.Response?>() {

    data class Request(
        @SerializedName("language")
        val language: String,
    )

    data class Response(
        @SerializedName("updated")
        val updated: Boolean,
    )
}
