/*
 * Sub-category record carrying its parent category id and finished versus total activity counts.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SubCat(
    val id: Long, val order: Int, val slug: String,
    val title: String, val icon: String,
    val categoryId: Long, val finishedActivities: Long,
    val allActivities: Long, val hasMusic: Boolean,
)
