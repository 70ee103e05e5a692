/*
 * Room row in tbl_saved_acts keyed by a caller-supplied id, with a version, optional thumbnail,
 * size and a mutable checked flag.
 */
package com.selmenia.alifbeekids.datalayer.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_saved_acts")
data class SavedActivityEntity (
    @PrimaryKey
    val id: Long,
    val actVersion: Int,
    val thumbUrl: String? = null,
    val sizeInMb: Float = 0F,
    var isChecked: Boolean = false
)
