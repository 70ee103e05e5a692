/*
 * Maps an upstream UserPreferences flow to HintData; each collect starts a fresh upstream
 * collection routed through HintDataMapCollector.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HintDataFlow(private val upstream: Flow<UserPreferences>): Flow<HintData> {
    override suspend fun collect(collector: FlowCollector<HintData>) {
        upstream.collect(HintDataMapCollector(collector))
    }
}
