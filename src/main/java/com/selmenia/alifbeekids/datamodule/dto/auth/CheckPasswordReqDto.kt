/*
 * Request body that sends a single password under the JSON key "password".
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class CheckPasswordReqDto(
    @SerializedName("password")
    val password: String? = null
)
