/*
 * Maps an upstream UserPreferences flow to GeneralData; each collect runs a new upstream
 * collection that GeneralDataCollector converts value by value.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeneralDataFlow(private val upstream: Flow<UserPreferences>): Flow<GeneralData> {
    override suspend fun collect(collector: FlowCollector<GeneralData>) {
        upstream.collect(GeneralDataCollector(collector))
    }
}
