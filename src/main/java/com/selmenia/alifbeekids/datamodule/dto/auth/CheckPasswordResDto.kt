/*
 * Response body reading the JSON key "correct" into isCorrect; it stays null when absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class CheckPasswordResDto(
    @SerializedName("correct")
    val isCorrect: Boolean? = null
)
