/*
 * Turns each PaymentData it receives into a premium flag and passes that flag on to the wrapped
 * boolean collector.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datastore.PaymentData

import kotlinx.coroutines.flow.FlowCollector

class PremiumStatusCollector<T>(
    private val collector: FlowCollector<Boolean>):FlowCollector<PaymentData>{
    override suspend fun emit(value: PaymentData) {
        // Every status except Premium yields false.
        val isPremium: Boolean = when(value.paymentStatus){
            PaymentStatus.Premium -> true
            else -> false
        }
        collector.emit(isPremium)
    }
}
