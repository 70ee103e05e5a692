/*
 * Wraps a single deviceId string as its only field, with value-based equality.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class LogoutReq(val deviceId: String)
