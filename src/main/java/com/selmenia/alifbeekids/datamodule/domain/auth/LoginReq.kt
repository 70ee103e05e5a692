/*
 * Groups the email, password and deviceId strings, all three non-null and required at
 * construction.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class LoginReq(
    val email: String,
    val password: String,
    val deviceId: String,
)
