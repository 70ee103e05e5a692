/*
 * Groups report parts and derives two flags, recomputed on every read.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class ChildReport(
    val activityStats: ActivityStats,
    val donutChart: DonutChart,
    val activitySummary : List<ActivitySummary>,
    val spendingTimes : List<SpendingTime>

) {
    val hasProgress : Boolean get() = activityStats.totalActivities > 0

    /**
     * True if either percentage exceeds zero; both at zero gives false.
     */
    val hasDonutProgress : Boolean get() = donutChart.interactiveActivitiesPercentage > 0 || donutChart.videosActivitiesPercentage > 0
}
