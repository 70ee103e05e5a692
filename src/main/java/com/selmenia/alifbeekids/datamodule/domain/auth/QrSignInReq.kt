/*
 * Pairs a deviceId with a code string, both non-null and required at construction.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class QrSignInReq(val deviceId: String, val code: String)
