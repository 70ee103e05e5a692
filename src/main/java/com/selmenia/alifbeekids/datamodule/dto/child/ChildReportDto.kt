/*
 * Holds the JSON of a child's report. Every field is nullable and defaults to null, so a key
 * missing from the response leaves null instead of failing.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

data class ChildReportDto(
    @SerializedName("activityStats") val activityStats: ActivityStatsDto? = null,
    @SerializedName("chart") val chart: DonutChartDto? = null,
    @SerializedName("activitySummary") val activitySummary: List<ActivitySummaryDto>? = null,
    @SerializedName("spendingTimes") val spendingTimes: SpendingTimesDto? = null,
)

/**
 * Two totals, each null when the response omits it.
 */
data class ActivityStatsDto(
    @SerializedName("totalActivities") val totalActivities: Long? = null,
    @SerializedName("learningTime") val learningTime: Long? = null,
)

/**
 * One element of activitySummary. Any field may be missing, so code that reads an entry needs a
 * fallback for each one.
 */
data class ActivitySummaryDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("elapsedTime") val elapsedTime: Long? = null,
)
