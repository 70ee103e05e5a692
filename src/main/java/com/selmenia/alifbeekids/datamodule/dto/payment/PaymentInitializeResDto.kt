/*
 * Response to payment initialization, carrying a transaction id that may be absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentInitializeResDto(
    @SerializedName("transactionId")
    val transactionId: Long? = null
)
