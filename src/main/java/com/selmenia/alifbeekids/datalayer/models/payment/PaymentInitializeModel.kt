/*
 * Gson-mapped shapes for starting a payment: the request names a product and the response returns
 * a transactionId.
 */
package com.selmenia.alifbeekids.datalayer.models.payment

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class PaymentInitializeModel : BaseResponse<PaymentInitializeModel.Response>() {
    /**
     * platform defaults to "android", so callers only need to supply productId.
     */
    data class Request(
        @SerializedName("productId")
        var productId: String,
        @SerializedName("platform")
        val platform: String = "android"
    )

    data class Response(
        @SerializedName("transactionId")
        var transactionId: Long
    )
}
