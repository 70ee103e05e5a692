/*
 * Returns a copy of the preferences with the report contact type, phone and email replaced.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.ReportContact

internal fun UserPreferences.withReportContact(
    reportContact: ReportContact?,
    phone : String,
    email : String,
) = this.toBuilder().apply {
    // A null contact stores an empty type.
    this.reportContactType = reportContact?.type ?: ""
    this.reportContactPhone = phone
    this.reportContactEmail = email
}.build()
