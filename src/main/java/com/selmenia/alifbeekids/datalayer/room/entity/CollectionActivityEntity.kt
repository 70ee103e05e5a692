/*
 * Describes one activity placed in a collection, read from JSON through Gson names and stored as a
 * tbl_coll_acts row.
 */
package com.selmenia.alifbeekids.datalayer.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The primary key id comes from the JSON and is not generated. Gson matches the later fields that
 * have no SerializedName by their Kotlin names, and Room stores every field, those included, as a
 * column.
 */
@Entity(tableName = "tbl_coll_acts")
data class CollectionActivityEntity(
    @PrimaryKey @field:SerializedName("id") val id: Long,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("collectionId") val collectionId: Long,
    @field:SerializedName("activityId") val activityId: Long,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("version") val version: Int? = null,
    @field:SerializedName("iconUrl") val iconUrl: String? = null,
    @field:SerializedName("streamUrl") val streamUrl: String?,
    @field:SerializedName("finished") var finished: Boolean,
    @field:SerializedName("unlocked") val unlocked: Boolean,
    var isFavorite: Boolean = false,
    var oldVersion: Int? = null,
    var favMode: String = "Free",
    var prevFavMode: String? = null,
    var favCollActId: Long? = null,
    var prevFavCollActId: Long? = null,
    var favOrder: Long? = null
)
