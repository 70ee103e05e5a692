package com.selmenia.alifbeekids.datalayer.room.entity

import com.google.gson.annotations.SerializedName

/**
 * The last two fields carry no SerializedName and, unlike the rest, are mutable.
 */
data class CollectionEntity(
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
    val categoryId: Long,
    var finishedActivities: Long,
    var allActivities: Long
)
