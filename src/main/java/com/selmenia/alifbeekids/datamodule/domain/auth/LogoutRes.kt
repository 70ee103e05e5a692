/*
 * Carries one Boolean, loggedOut, as its only field, with value-based equality.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class LogoutRes(val loggedOut: Boolean)
