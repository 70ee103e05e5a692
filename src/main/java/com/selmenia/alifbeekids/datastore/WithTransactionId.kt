/*
 * Returns a copy of the preferences with the transaction id replaced.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences

internal fun UserPreferences.withTransactionId(transactionId: Long) = this.toBuilder().apply {
    this.transactionId = transactionId
}.build()
