/*
 * Room row pairing a row number with its title; an id of 0 is generated on insert.
 */
package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryRowsEntity(
    @PrimaryKey(autoGenerate = true)  val id: Long = 0, val row: Long, val title: String
)
