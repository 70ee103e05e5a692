/*
 * Request body that sends only a deviceId, which is null by default.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class LogoutReqDto(
    @SerializedName("deviceId")
    val deviceId: String? = null
)
