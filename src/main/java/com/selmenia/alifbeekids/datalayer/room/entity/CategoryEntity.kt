/*
 * Maps one category from JSON through Gson field names and to a tbl_categories row keyed by id.
 */
package com.selmenia.alifbeekids.datalayer.room.entity

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "tbl_categories", primaryKeys = ["id"])
data class CategoryEntity(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("slug") val slug: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("mode") val mode: String,
)
