/*
 * Wraps one password string as its only field, compared by value in equals.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class CheckPasswordReq(val password: String)
