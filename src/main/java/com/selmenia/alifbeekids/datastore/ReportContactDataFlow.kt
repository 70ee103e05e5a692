/*
 * Maps an upstream UserPreferences flow to ReportContactData; each collect call subscribes
 * upstream again through a fresh ReportContactDataCollector.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReportContactDataFlow(private val upstream: Flow<UserPreferences>): Flow<ReportContactData> {
    override suspend fun collect(collector: FlowCollector<ReportContactData>) {
        upstream.collect(ReportContactDataCollector(collector))
    }
}
