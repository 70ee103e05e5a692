/*
 * Saved activity with version, thumbnail and size; only isChecked is mutable.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SavedAct(
    val id: Long,
    val actVersion: Int,
    val thumbUrl: String,
    val sizeInMb: Float,
    var isChecked: Boolean
)
