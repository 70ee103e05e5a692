/*
 * Request sending language as a plain String and music as a Boolean.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class UserProfileReq(
    val language: String,
    val withMusic: Boolean
)
