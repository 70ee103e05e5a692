/*
 * Wraps a JSON reply whose single field, exists, tells whether an email is known; no Request type
 * is defined.
 */
package com.selmenia.alifbeekids.datalayer.models.auth

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckEmailExistenceModel : BaseResponse<CheckEmailExistenceModel.Response>() {

    data class Response(

        @SerializedName("exists")
        var exists: Boolean
    )
}
