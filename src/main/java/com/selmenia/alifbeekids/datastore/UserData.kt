/*
 * Holds an immutable account snapshot: a login flag, the user and session ids, email and token,
 * admin and full-access flags, the sign-in type and a music flag.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.datamodule.common.SignInType

data class UserData(
    val loggedIn: Boolean,
    val userId: Long,
    val email: String,
    val token: String,
    val sessionId: Long,
    val isAdmin: Boolean,
    val isFullAccess: Boolean,
    val signInType: SignInType,
    val withoutMusic: Boolean,
)
