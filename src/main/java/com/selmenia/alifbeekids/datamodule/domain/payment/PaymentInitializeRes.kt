/*
 * Response from payment initialization carrying only a Long transaction id.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

data class PaymentInitializeRes(
    val transactionId: Long
)
