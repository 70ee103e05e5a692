/*
 * Carries back only the transaction id, as a Long value.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import androidx.annotation.Keep

@Keep
data class PaymentConfirmRes(
    val transactionId: Long,
)
