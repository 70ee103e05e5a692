/*
 * Reads the "updated" flag, which stays null when the response omits it.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class UserProfileResDto(
    @SerializedName("updated")
    val updated: Boolean? = null
)
