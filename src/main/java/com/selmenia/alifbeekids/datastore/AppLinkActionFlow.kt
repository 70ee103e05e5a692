/*
 * Projects an upstream UserPreferences flow onto its appLinkAction strings; each collect
 * subscribes upstream anew through an AppLinkActionCollector.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppLinkActionFlow(private val upstream: Flow<UserPreferences>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AppLinkActionCollector(collector))
    }
}
