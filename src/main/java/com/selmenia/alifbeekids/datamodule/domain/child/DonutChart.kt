/*
 * Pairs two Int percentages, interactive and video, for a donut chart.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class DonutChart(
    val interactiveActivitiesPercentage: Int,
    val videosActivitiesPercentage: Int
)
