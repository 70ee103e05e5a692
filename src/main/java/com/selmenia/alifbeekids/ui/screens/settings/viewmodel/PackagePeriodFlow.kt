package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datastore.PaymentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * emits the package period (of type Int) of each [PaymentData]
 */
internal class PackagePeriodFlow(private val source: Flow<PaymentData>) : Flow<Int> {
    /**
     * Emits one Int per PaymentData in source order, repeating equal periods as they arrive.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(PackagePeriodCollector(collector = collector))
    }
}
