/*
 * Maps each PaymentData passing through a flow to its package period and hands that Int to the
 * downstream collector.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datastore.PaymentData
import kotlinx.coroutines.flow.FlowCollector

internal class PackagePeriodCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as PaymentData).packagePeriod)
    }
}
