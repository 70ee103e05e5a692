/*
 * Restore-purchase exchange: Request carries productId, token and a platform value defaulting to
 * "android", and Response returns a transactionId.
 */
package com.selmenia.alifbeekids.datalayer.models.payment

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class PaymentRestoreModel : BaseResponse<PaymentRestoreModel.Response>() {

    data class Request(
            @SerializedName("productId")
            var productId: String,
            @SerializedName("token")
            var token: String,
            @SerializedName("platform")
            val platform: String = "android"
    )

    data class Response(
            @SerializedName("transactionId")
            var transactionId: Long
    )
}
