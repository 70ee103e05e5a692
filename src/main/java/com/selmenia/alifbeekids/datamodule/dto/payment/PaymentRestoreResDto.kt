/*
 * Response to a restore request, holding a nullable transaction id.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentRestoreResDto(
    @SerializedName("transactionId")
    val transactionId: Long? = null,
)
