package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datastore.PaymentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * emits whether the payment status of each [PaymentData] is Premium
 */
internal class PremiumStatusFlow(private val source: Flow<PaymentData>) : Flow<Boolean> {
    /**
     * Emits one Boolean per upstream PaymentData and completes or fails when the source does.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PremiumStatusCollector(collector = collector))
    }
}
