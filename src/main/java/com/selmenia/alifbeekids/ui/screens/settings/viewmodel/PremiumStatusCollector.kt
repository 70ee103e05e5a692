/*
 * Maps each PaymentData passing through a flow to a Boolean that is true only when its payment
 * status is Premium.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datastore.PaymentData
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumStatusCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as PaymentData).paymentStatus == PaymentStatus.Premium)
    }
}
