/*
 * Holds an immutable payment snapshot: the status, an expiry string, an offer countdown in
 * seconds, a transaction id, the package period and unit, discount text and an offer flag.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.datamodule.common.PaymentStatus

data class PaymentData(
    val paymentStatus: PaymentStatus,
    val expiryDate: String,
    val offerExpireInSec: Long,
    val transactionId: Long,
    val packagePeriod: Int,
    val packageUnit: String,
    val discountMessage: String,
    val hasOffer: Boolean,
)
