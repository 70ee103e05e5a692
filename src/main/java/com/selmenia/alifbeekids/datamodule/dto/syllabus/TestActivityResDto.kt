/*
 * Holds one test activity as Gson reads it from JSON: identifiers, asset version, file and icon
 * locations, collection data, three order values and nested activity metadata. Every field is
 * nullable and defaults to null, so a key absent from the payload leaves its property null.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "type" is read into activityType, and every other property keeps its JSON name.
 */
data class TestActivityResDto(
    @SerializedName("activityId")
    val activityId: Long? = null,
    @SerializedName("assetsVer")
    val assetsVer: Int? = null,
    @SerializedName("collectionActivityId")
    val collectionActivityId: Int? = null,
    @SerializedName("type")
    val activityType: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("iconName")
    val iconName: String? = null,
    @SerializedName("iconPath")
    val iconPath: String? = null,
    @SerializedName("collectionName")
    val collectionName: String? = null,
    @SerializedName("categoryOrder")
    val categoryOrder: Int? = null,
    @SerializedName("collectionOrder")
    val collectionOrder: Int? = null,
    @SerializedName("activityOrder")
    val activityOrder: Int? = null,
    @SerializedName("activityMeta")
    val activityMeta: ActivityMetaResDto? = null,
)
