/*
 * Request carrying only a phone number as plain String text.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class ResendVerifyCodeReq(
    val phone: String
)
