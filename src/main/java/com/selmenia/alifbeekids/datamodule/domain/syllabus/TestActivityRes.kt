/*
 * Holds one activity's ids, asset version, type, file and icon locations, timestamps as plain
 * strings, collection name, separate category, collection and activity order numbers, and an
 * ActivityMetaRes.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.ActivityType

data class TestActivityRes(
    val activityId: Long,
    val assetsVer: Int,
    val collectionActivityId: Int,
    val activityType: ActivityType,
    val fileName: String,
    val createdAt: String,
    val updatedAt: String,
    val path: String,
    val iconName: String,
    val iconPath: String,
    val collectionName: String,
    val categoryOrder: Int,
    val collectionOrder: Int,
    val activityOrder: Int,
    val activityMeta: ActivityMetaRes
)
