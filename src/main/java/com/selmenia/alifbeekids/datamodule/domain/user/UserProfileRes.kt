/*
 * Response holding a single Boolean updated flag, compared by value.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class UserProfileRes(
    val updated: Boolean
)
