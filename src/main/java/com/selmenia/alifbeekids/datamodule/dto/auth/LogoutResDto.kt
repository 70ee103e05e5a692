/*
 * Response body mapping the JSON "loggedOut" flag; it is null when the key is absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class LogoutResDto(
    @SerializedName("loggedOut")
    val loggedOut: Boolean? = null
)
