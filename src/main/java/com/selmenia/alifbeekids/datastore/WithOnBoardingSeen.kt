/*
 * Returns a copy of the preferences with the onboarding flag set to true.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences

internal fun UserPreferences.withOnBoardingSeen() = this.toBuilder().apply {
    onBoardingSeen = true
}.build()
