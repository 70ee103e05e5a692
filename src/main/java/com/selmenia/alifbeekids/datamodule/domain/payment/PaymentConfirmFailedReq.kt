/*
 * Reports a transaction id together with integer status and response codes.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import androidx.annotation.Keep

@Keep
data class PaymentConfirmFailedReq(
    val transactionId: Long,
    val status: Int,
    val responseCode: Int
)
