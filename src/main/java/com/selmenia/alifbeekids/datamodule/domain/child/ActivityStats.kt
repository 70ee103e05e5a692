/*
 * Holds two Long counters; ChildReport.hasProgress reads only totalActivities.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class ActivityStats(
    val totalActivities: Long,
    val learningTime: Long,
)
