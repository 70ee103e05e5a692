package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * SQL defaults set both activity counters to zero when an insert omits them; ids are
 * caller-supplied.
 */
@Entity(tableName = "sub_categories")
data class SubCategoryEntity(
    @PrimaryKey (autoGenerate = false)
    val id: Long,
    val order: Int,
    val slug: String,
    val title: String,
    val icon: String,
    val categoryId: Long,
    @ColumnInfo(defaultValue = "0")
    val finishedActivities: Long,
    @ColumnInfo(defaultValue = "0")
    val allActivities: Long,
    val hasMusic: Boolean,
)
