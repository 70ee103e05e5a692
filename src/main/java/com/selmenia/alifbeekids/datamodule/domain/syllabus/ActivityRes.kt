/*
 * Immutable data class whose equality and hashCode cover all fourteen fields, including the nested
 * ActivityMetaRes, so two instances match only when every value matches.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.ActivityType

data class ActivityRes(
    val id: Long,
    val order: Int,
    val subCategoryId: Long,
    val activityId: Long,
    val type: ActivityType,
    val fileName: String,
    val version: Int,
    val iconUrl: String,
    val streamUrl: String,
    val finished: Boolean,
    val unlocked: Boolean,
    val hasMusic: Boolean,
    val activityMeta: ActivityMetaRes,
    val level: String
)
