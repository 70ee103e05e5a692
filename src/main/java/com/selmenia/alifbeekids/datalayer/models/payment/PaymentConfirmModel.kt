/*
 * Gson-mapped request and response shapes for confirming a payment; the outer class binds
 * BaseResponse to the nested Response as its payload type.
 */
package com.selmenia.alifbeekids.datalayer.models.payment

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class PaymentConfirmModel : BaseResponse<PaymentConfirmModel.Response>() {
    data class Request(
        @SerializedName("transactionId")
        var transactionId: Long,
        @SerializedName("orderData")
        var orderData: JsonObject,
        @SerializedName("productId")
        var productId: String,
        @SerializedName("paidUpCurrency")
        var paidUpCurrency: String,
        @SerializedName("paidUpValue")
        var paidUpValue: Double,
        @SerializedName("platform")
        val platform: String = "android",
        @SerializedName("status")
        var status: Int
    )

    data class Response(
        @SerializedName("transactionId")
        var transactionId: Long
    )
}
