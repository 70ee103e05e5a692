/*
 * Exposes a UserPreferences flow as SettingsData. Each collect runs the upstream through a new
 * SettingsDataMapCollector, giving one output per preferences value.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsDataMapFlow(private val upstream: Flow<UserPreferences>) : Flow<SettingsData> {
    override suspend fun collect(collector: FlowCollector<SettingsData>) {
        upstream.collect(SettingsDataMapCollector(collector))
    }
}
