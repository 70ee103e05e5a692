/*
 * Bundles a token string with a UserRes, both non-null constructor parameters with no defaults.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

import com.selmenia.alifbeekids.datamodule.domain.user.UserRes

data class LoginRes(
    val token: String,
    val user: UserRes,
)
