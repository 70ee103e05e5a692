/*
 * Reads the "added" flag, which stays null when the key is absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class ReportOptionResDto(
    @SerializedName("added")
    val added: Boolean? = null
)
