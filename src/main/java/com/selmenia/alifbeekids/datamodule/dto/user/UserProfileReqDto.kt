/*
 * Carries a language and a music flag; with Gson's default settings, null fields are left out of
 * the JSON it writes.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class UserProfileReqDto(
    @SerializedName("language")
    val language: String? = null,

    @SerializedName("withMusic")
    val withMusic: Boolean? = null
)
