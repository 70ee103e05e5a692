package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are caller-supplied.
 */
@Entity
data class SubCategoryEntity(
    @PrimaryKey (autoGenerate = false)
    val id: Long,
    val order: Int,
    val slug: String,
    val title: String,
    val icon: String,
    val categoryId: Long,
    val finishedActivities: Long,
    val allActivities: Long,
    val hasMusic: Boolean,
)
