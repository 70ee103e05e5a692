package com.selmenia.alifbeekids.datalayer.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The fields from finishedActivities on carry no SerializedName and, unlike the rest, are mutable.
 */
@Entity(tableName = "tbl_collections")
data class CollectionEntity(
    @PrimaryKey
    @SerializedName("id")
    val id: Long,
    @SerializedName("order")
    val order: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("categoryId")
    @ColumnInfo(name = "catId")
    val categoryId: Long,
    @ColumnInfo(name = "finishedCount")
    var finishedActivities: Long,
    @ColumnInfo(name = "totalCount")
    var allActivities: Long,
    // Columns the CollectionDao queries read and update under these names.
    var remainingCount: Long = 0,
    var isCompleted: Boolean = false
)
