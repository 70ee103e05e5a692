/*
 * Maps each UserPreferences reaching emit to a HintData of its seven hint-seen flags and forwards
 * it to the wrapped collector, one output per input.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

class HintDataMapCollector<T>(private val collector: FlowCollector<HintData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so any value that isn't a UserPreferences makes this cast throw
        // ClassCastException.
        val pref = value as UserPreferences
        collector.emit(value = with(pref) {
            HintData(
                activitiesHintSeen = activitiesHintSeen,
                academicHintSeen = academicHintSeen,
                podcastHintSeen = podcastHintSeen,
                ourServicesHintSeen = ourServicesHintSeen,
                childrenProgressHintSeen = childrenProgressHintSeen,
                childrenHintSeen = childrenHintSeen,
                accountButtonsHintSeen = accountButtonsHintSeen
            )
        })
    }
}
