package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Each row links one activity to one sub-category through subCategoryId and activityId; id comes
 * from the caller and is never generated.
 */
data class SubCategoryActivityEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val order: Int,
    val subCategoryId: Long,
    val activityId: Long,
    val type: String,
    val fileName: String? = null,
    val version: Int? = null,
    val iconUrl: String? = null,
    val streamUrl: String?,
    var finished: Boolean,
    val unlocked: Boolean,
    val hasMusic: Boolean,
    @ColumnInfo(defaultValue = "0")
    var oldVersion: Int? = null,
    @ColumnInfo(defaultValue = "0")
    val size: Float? = null,
    @ColumnInfo(defaultValue = "'any'")
    val screenMode: String? = null,
    val level: String? = null
)
