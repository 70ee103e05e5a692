/*
 * Response body whose JSON "changed" flag stays null when the key is absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class ChangePasswordResDto(
    @SerializedName("changed")
    val changed: Boolean? = null
)
