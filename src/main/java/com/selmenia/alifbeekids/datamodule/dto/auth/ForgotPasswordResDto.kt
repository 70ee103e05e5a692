/*
 * Response body reading the JSON key "success" into isSuccess; it stays null when absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResDto(
    @SerializedName("success")
    val isSuccess: Boolean? = null
)
