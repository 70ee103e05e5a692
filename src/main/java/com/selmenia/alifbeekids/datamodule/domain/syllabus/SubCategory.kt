/*
 * Subcategory with its activity list; only finishedActivities and allActivities are var, so those
 * counts can change after construction.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SubCategory(
    val id: Long,
    val order: Int,
    val slug: String,
    val title: String,
    val icon: String,
    val categoryId: Long,
    var finishedActivities: Long,
    var allActivities: Long,
    val activities: List<SubCatAct>
)
