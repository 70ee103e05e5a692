/*
 * Adapts a UserPreferences flow to UserData. Collect routes each upstream value through
 * UserDataMapCollector, so nothing runs until collection starts.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDataMapFlow(private val upstream: Flow<UserPreferences>) : Flow<UserData> {
    override suspend fun collect(collector: FlowCollector<UserData>) {
        upstream.collect(UserDataMapCollector(collector))
    }
}
