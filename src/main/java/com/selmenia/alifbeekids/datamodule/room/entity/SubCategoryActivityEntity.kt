/*
 * Room row placing an activity in a subcategory by their ids, with order, type, file, version and
 * stream details.
 */
package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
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
    var oldVersion: Int? = null,
    val size: Float? = null,
    val screenMode: String? = null,
    val level: String? = null
)
