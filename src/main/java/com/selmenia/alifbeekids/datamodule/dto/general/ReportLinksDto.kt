/*
 * Carries the child_stats report link string, read from JSON by Gson.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class ReportLinksDto(
    @SerializedName("child_stats")
    val childStats: String? = null
)
