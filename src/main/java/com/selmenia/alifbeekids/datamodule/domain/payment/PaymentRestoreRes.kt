/*
 * Restore response that yields just a Long transaction id, like initialization does.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

data class PaymentRestoreRes(
    val transactionId: Long
)
