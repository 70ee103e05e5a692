/*
 * Carries one Boolean, isSuccess, as its only field, with value-based equality.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class ForgotPasswordRes(val isSuccess: Boolean)
