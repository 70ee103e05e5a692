/*
 * Holds two integer percentages from JSON, for interactive activities and videos; a missing key
 * leaves null.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

data class DonutChartDto(
    @SerializedName("interactiveActivitiesPercentage") val interactiveActivitiesPercentage: Int? = null,
    @SerializedName("videosActivitiesPercentage") val videosActivitiesPercentage: Int? = null
)
