/*
 * Request body reporting a successful payment; Gson writes each property under the key named in
 * its SerializedName annotation.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so callers set only what they know; platform defaults to android
 * and orderData carries free-form JSON as a JsonObject.
 */
data class PaymentConfirmSuccessReqDto(
    @SerializedName("transactionId")
    val transactionId: Long? = null,

    @SerializedName("orderData")
    val orderData: JsonObject? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("paidUpCurrency")
    val paidUpCurrency: String? = null,

    @SerializedName("paidUpValue")
    val paidUpValue: Double? = null,

    @SerializedName("platform")
    val platform: String = "android",

    @SerializedName("status")
    val status: Int? = null
)
