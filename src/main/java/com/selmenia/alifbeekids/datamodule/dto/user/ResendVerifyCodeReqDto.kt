/*
 * Holds an optional phone number under the JSON key "phone", null by default.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class ResendVerifyCodeReqDto(
    @SerializedName("phone")
    val phone: String? = null
)
