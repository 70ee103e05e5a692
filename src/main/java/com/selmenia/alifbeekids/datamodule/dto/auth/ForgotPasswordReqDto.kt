/*
 * Request body that sends one email under the JSON key "email", null by default.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class ForgotPasswordReqDto(
    @SerializedName("email")
    val email: String? = null
)
