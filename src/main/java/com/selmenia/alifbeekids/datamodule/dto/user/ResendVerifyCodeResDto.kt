/*
 * Reads the "resend" flag, which stays null when the key is missing.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class ResendVerifyCodeResDto(
    @SerializedName("resend")
    val resend: Boolean? = null
)
