/*
 * Room row linking an activityId to a childId under a generated id.
 */
package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavoriteActEntity(
    @PrimaryKey(autoGenerate = true) val id: Long  = 0,  val activityId:Long, val childId:Long
)
