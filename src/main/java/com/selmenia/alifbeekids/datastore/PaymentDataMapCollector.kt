/*
 * Converts each UserPreferences passed to emit into a PaymentData and forwards it to the wrapped
 * collector, for which PaymentDataMapFlow supplies the upstream values. Every field but the status
 * is passed across unchanged.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.PaymentStatusProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import kotlinx.coroutines.flow.FlowCollector

class PaymentDataMapCollector<T>(private val collector: FlowCollector<PaymentData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pref = value as UserPreferences
        collector.emit(value = with(pref) {
            PaymentData(
                paymentStatus = when (paymentStatus) {
                    PaymentStatusProto.PREMIUM -> PaymentStatus.Premium
                    else -> PaymentStatus.Expired
                },
                expiryDate = expiryDate,
                offerExpireInSec = offerExpireInSec,
                transactionId = transactionId,
                packagePeriod = packagePeriod,
                packageUnit = packageUnit,
                discountMessage = discountMessage,
                hasOffer = hasOffer
            )
        })
    }
}
