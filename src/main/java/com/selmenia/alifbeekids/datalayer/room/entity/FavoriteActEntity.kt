package com.selmenia.alifbeekids.datalayer.room.entity

/**
 * id defaults to 0L, so one can be built without an id.
 */
data class FavoriteActEntity(
    val id: Long = 0L,
    val activityId: Long,
    val childId: Long,
    val collActId: Long,
    val mode: String
)
