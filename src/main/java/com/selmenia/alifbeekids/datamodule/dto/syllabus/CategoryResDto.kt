/*
 * Holds one category entry as Gson reads it from JSON, carrying its order, title, colors,
 * thumbnail, sound, mode and active flag.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats the JSON key, so renaming a property keeps the mapping intact; every
 * field defaults to null when absent.
 */
data class CategoryResDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("row") val row: Long? = null,
    @SerializedName("group") val group: String? = null,
    @SerializedName("sound") val sound: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("backgroundColor1") val backgroundColor1: String? = null,
    @SerializedName("backgroundColor2") val backgroundColor2: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("active") val active: Boolean? = null,

    )
