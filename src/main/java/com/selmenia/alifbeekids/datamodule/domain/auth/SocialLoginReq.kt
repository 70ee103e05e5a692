/*
 * Groups the deviceId, provider and token strings, all three required and none defaulted.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class SocialLoginReq(val deviceId: String, val provider: String, val token: String)
