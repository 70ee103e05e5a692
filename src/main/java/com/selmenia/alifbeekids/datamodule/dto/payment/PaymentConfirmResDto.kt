/*
 * Parses a payment-confirmation response whose only field is a nullable transaction id.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentConfirmResDto(
    @SerializedName("transactionId")
    val transactionId: Long? = null,
)
