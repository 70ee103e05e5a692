package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id is supplied by the caller, not generated; each id maps to one saved row.
 */
@Entity(tableName = "saved_activities")
data class SavedActivityEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val actVersion: Int,
    @ColumnInfo(defaultValue = "0")
    val thumbUrl: String? = null,
    @ColumnInfo(defaultValue = "0.0")
    val sizeInMb: Float = 0F,
    @ColumnInfo(defaultValue = "0")
    var isChecked: Boolean = false
)
