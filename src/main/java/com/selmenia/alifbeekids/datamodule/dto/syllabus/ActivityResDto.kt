/*
 * Holds one activity record as Gson reads it from JSON, including ordering, lock and finish flags,
 * URLs and a nested activityMeta object that Gson fills as an ActivityMetaResDto.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an absent or null JSON key leaves the property
 * null and readers must handle that case.
 */
data class ActivityResDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("subCategoryId") val subCategoryId: Long? = null,
    @SerializedName("activityId") val activityId: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("streamUrl") val streamUrl: String? = null,
    @SerializedName("finished") val finished: Boolean? = null,
    @SerializedName("unlocked") val unlocked: Boolean? = null,
    @SerializedName("hasMusic") val hasMusic: Boolean? = null,
    @SerializedName("activityMeta") val activityMeta: ActivityMetaResDto? = null,
    @SerializedName("level") val level: String? = null
)
