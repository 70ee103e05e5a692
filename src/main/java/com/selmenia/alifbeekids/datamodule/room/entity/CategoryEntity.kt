/*
 * Room row for one category, keyed by id. hasMusic is the only var, so it alone can be reassigned
 * on an instance.
 */
package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryEntity(
    @PrimaryKey val id: Long, val order : Int, val slug: String, val title: String, val sound: String,
    val mode: String, var hasMusic: Boolean, val icon: String, val backgroundColor1: String, val backgroundColor2 : String,
    val group : Int, val active : Boolean, val thumbnail : String, val row : Int
   )
