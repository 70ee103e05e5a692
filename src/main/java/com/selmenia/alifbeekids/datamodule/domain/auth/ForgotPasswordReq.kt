/*
 * Wraps a single email string as its only field, with value-based equality and copy.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class ForgotPasswordReq(val email: String)
