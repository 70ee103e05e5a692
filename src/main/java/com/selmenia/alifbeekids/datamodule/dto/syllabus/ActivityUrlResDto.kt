/*
 * Gson reads the JSON key url into the differently named activityUrl property.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class ActivityUrlResDto(
    @SerializedName("url") val activityUrl: String? = null,
)
