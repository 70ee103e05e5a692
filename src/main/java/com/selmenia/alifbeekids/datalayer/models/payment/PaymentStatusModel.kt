/*
 * Models a payment status reply for Gson, with Response as the type that BaseResponse is
 * parameterised by.
 */
package com.selmenia.alifbeekids.datalayer.models.payment

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class PaymentStatusModel: BaseResponse<PaymentStatusModel.Response>() {
    /**
     * Each property is filled from the JSON key named in its SerializedName annotation, and only
     * status has no declared default.
     */
    data class Response(
        @SerializedName("status")
        var status: String,
        @SerializedName("expiryDate")
        val expiryDate: String = "",
        @SerializedName("classChildLimit")
        val classChildLimit: Int = 5,
        @SerializedName("period")
        val period: Int = 1,
        @SerializedName("unit")
        var unit: String = ""
    )
}
