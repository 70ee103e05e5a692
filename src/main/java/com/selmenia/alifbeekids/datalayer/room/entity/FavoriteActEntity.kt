/*
 * Room row in tbl_fav_acts tying an activity to a child with a mode and an order; an id of 0 lets
 * Room assign one on insert.
 */
package com.selmenia.alifbeekids.datalayer.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_fav_acts")
data class FavoriteActEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val activityId: Long,
    val childId: Long,
    val collActId: Long,
    val mode: String,
    // The column the favorites queries sort by.
    val order: Long = 0L
)
