/*
 * Payment status response combining a PaymentStatus value with expiry, child limit and plan
 * details.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import com.selmenia.alifbeekids.datamodule.common.PaymentStatus

/**
 * expiryDate is kept as an unparsed String rather than a date type.
 */
data class PaymentStatusRes(
    val status: PaymentStatus,
    val expiryDate: String,
    val classChildLimit: Int,
    val period: Int,
    val unit: String,
    val productId: String
)
