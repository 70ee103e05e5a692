/*
 * Request payload confirming a successful payment, with the order details and the amount and
 * currency actually paid.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import com.google.gson.JsonObject

/**
 * orderData is kept as a raw Gson JsonObject rather than a typed model.
 */
data class PaymentConfirmSuccessReq(
    val transactionId: Long,
    val orderData: JsonObject,
    val productId: String,
    val paidUpCurrency: String,
    val paidUpValue: Double,
    val status: Int
)
