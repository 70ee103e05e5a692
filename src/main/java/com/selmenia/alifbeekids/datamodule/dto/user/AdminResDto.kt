/*
 * Gson maps the JSON keys full and isAdmin onto two nullable flags.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class AdminResDto(
    @SerializedName("full")
    val fullAccess: Boolean? = null,
    @SerializedName("isAdmin")
    val isAdmin: Boolean? = null,
)
