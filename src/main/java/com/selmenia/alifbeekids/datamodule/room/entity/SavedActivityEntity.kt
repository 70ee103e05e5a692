/*
 * Room row keyed by a caller-supplied id, storing a version, optional thumbnail, size and a
 * mutable check flag.
 */
package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SavedActivityEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val actVersion: Int,
    val thumbUrl: String? = null,
    val sizeInMb: Float = 0F,
    var isChecked: Boolean = false
)
