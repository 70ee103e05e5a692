/*
 * Converts each UserPreferences value into a GeneralData snapshot and emits it downstream, mapping
 * the four URL lists through toUrlLocale and copying the other fields directly.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

class GeneralDataCollector(private val collector: FlowCollector<GeneralData>): FlowCollector<UserPreferences> {

    override suspend fun emit(value: UserPreferences) {
        // A URL list that is missing or whose first entry is null becomes an empty list.
        collector.emit(
            GeneralData(
                helpUrls = value.helpUrlList?.firstOrNull()?.let {
                    // The lambda parameter value shadows the outer preferences value, so each list
                    // element is what gets converted; a list [a, b] becomes [a.toUrlLocale(),
                    // b.toUrlLocale()].
                    value.helpUrlList.map { value -> value.toUrlLocale() }
                } ?: emptyList(),
                privacyUrls = value.privacyUrlList?.firstOrNull()?.let {
                    value.privacyUrlList.map { value -> value.toUrlLocale() }
                } ?: emptyList(),
                termsUrls = value.termsUrlList?.firstOrNull()?.let {
                    value.termsUrlList.map { value -> value.toUrlLocale() }
                } ?: emptyList(),
                sharingUrls = value.sharingUrlList?.firstOrNull()?.let {
                    value.sharingUrlList.map { value -> value.toUrlLocale() }
                } ?: emptyList(),
                childStartUrl = value.childStatsUrl,
                workSheetUrl = value.workSheetUrl,
                hideGoogleSign = value.hideGoogleSign,
                hideFacebookSign = value.hideFacebookSign,
            )
        )
    }
}
