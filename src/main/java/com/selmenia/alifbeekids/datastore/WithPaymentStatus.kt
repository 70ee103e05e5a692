/*
 * Returns a copy of the preferences that holds a payment response: its status is mapped to the
 * stored enum, and its expiry date, period and unit are copied as given.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.PaymentStatusProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentStatusRes

internal fun UserPreferences.withPaymentStatus(paymentStatus: PaymentStatusRes) = this.toBuilder().apply {

    // This `when` is exhaustive, so a new status value will not compile until it is mapped here.
    this.paymentStatus = when(paymentStatus.status) {
        PaymentStatus.Expired      -> PaymentStatusProto.EXPIRED
        PaymentStatus.Premium      -> PaymentStatusProto.PREMIUM
    }

    this.expiryDate = paymentStatus.expiryDate
    this.packagePeriod = paymentStatus.period
    this.packageUnit = paymentStatus.unit

}.build()
