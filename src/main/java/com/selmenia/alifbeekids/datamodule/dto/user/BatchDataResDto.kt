/*
 * Holds the sessionId Gson reads from JSON, or null when absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class BatchDataResDto(
    @SerializedName("sessionId")
    val sessionId: Long? = null,
)
