package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datastore.PaymentData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted [PaymentData] to whether its status is premium. */
class PremiumStatusFlow(
    private val source:Flow<PaymentData>):Flow<Boolean> {
    /**
     * Each collect re-collects source, so upstream work runs once per collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            PremiumStatusCollector<PaymentData>(collector)
        )
    }
}
