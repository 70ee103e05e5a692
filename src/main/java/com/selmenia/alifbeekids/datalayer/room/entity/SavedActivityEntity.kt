package com.selmenia.alifbeekids.datalayer.room.entity

/**
 * Only isChecked is mutable, and thumbUrl may be null.
 */
data class SavedActivityEntity (
    val id: Long,
    val actVersion: Int,
    val thumbUrl: String? = null,
    val sizeInMb: Float = 0F,
    var isChecked: Boolean = false
)
