/*
 * Forwards only the appLinkAction field of each incoming UserPreferences value to the wrapped
 * String collector, one emission per input.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

class AppLinkActionCollector(private val collector: FlowCollector<String>): FlowCollector<UserPreferences> {

    override suspend fun emit(value: UserPreferences) {
        collector.emit(
            value.appLinkAction
        )
    }
}
