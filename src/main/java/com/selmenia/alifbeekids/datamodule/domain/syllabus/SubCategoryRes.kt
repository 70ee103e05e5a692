/*
 * Same identity fields as SubCategory, without the activity list or the two counters.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SubCategoryRes(
    val id: Long,
    val order: Int,
    val slug: String,
    val title: String,
    val icon: String,
    val categoryId: Long
)
