/*
 * Returns a copy of the preferences marked as logged in, with the user id, email and token taken
 * from the login response.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes

internal fun UserPreferences.withUserData(data: LoginRes) = this.toBuilder().apply {
    this.loggedIn = true
    this.userId = data.user.userId
    this.email = data.user.email
    this.token = data.token
}.build()
