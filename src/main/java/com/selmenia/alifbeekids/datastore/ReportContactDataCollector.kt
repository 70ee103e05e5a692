/*
 * Repackages the report-contact type, email and phone of each incoming UserPreferences value into
 * one ReportContactData and emits it, suspending until the wrapped collector accepts it.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

class ReportContactDataCollector(private val collector: FlowCollector<ReportContactData>): FlowCollector<UserPreferences> {

    override suspend fun emit(value: UserPreferences) {
        collector.emit(
            ReportContactData(
                type = value.reportContactType,
                email = value.reportContactEmail,
                phone = value.reportContactPhone,
            )
        )
    }
}
