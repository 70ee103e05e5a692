/*
 * Response wrapping one Boolean flag named resend, compared by value.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class ResendVerifyCodeRes(
    val resend: Boolean
)
