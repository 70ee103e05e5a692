/*
 * Derives a UserPreferences from the receiver via copy, setting sessionId to id.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy

internal fun UserPreferences.setBatchSessionId(id: Long): UserPreferences =
    this.copy { sessionId = id }
