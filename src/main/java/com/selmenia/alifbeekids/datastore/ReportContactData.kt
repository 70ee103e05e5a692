/*
 * Groups a type label with an email and a phone, all as plain strings.
 */
package com.selmenia.alifbeekids.datastore

data class ReportContactData(
    val type: String,
    val email: String,
    val phone: String,
)
