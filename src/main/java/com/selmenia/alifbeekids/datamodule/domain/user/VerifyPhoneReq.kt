/*
 * Request carrying one code String, with no format check done here.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class VerifyPhoneReq(
    val code: String
)
