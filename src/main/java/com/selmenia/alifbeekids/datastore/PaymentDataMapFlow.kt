/*
 * Wraps a UserPreferences flow so that collecting it runs the upstream through
 * PaymentDataMapCollector, emitting one PaymentData per preferences value in upstream order.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentDataMapFlow(private val upstream: Flow<UserPreferences>) : Flow<PaymentData> {
    override suspend fun collect(collector: FlowCollector<PaymentData>) {
        upstream.collect(PaymentDataMapCollector(collector))
    }
}
