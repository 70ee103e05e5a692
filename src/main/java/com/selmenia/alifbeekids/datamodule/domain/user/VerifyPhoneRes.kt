/*
 * Response wrapping a single Boolean, verified, with data-class equality.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class VerifyPhoneRes(
    val verified: Boolean
)
