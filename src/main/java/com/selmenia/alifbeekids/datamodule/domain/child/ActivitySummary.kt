/*
 * Immutable per-item summary row; ChildReport holds a list of these.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class ActivitySummary(
    val id: Long,
    val order: Int,
    val title: String,
    val thumbnail: String,
    val count: Int,
    val elapsedTime: Long
)
