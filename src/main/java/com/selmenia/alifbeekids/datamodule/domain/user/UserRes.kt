/*
 * Immutable record of a numeric user id and an email string.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class UserRes(
    val userId: Long,
    val email: String
)
