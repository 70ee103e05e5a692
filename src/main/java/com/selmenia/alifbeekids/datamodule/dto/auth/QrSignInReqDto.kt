/*
 * JSON body that pairs a device id with a code for QR sign-in.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class QrSignInReqDto(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("code") val code: String,
)
