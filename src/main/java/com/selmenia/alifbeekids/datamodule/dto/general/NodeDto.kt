/*
 * Describes one node read from JSON, keeping its display text, icon, url, app link, background
 * colour and slug as plain strings.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

/**
 * No field is parsed further, so backgroundColor and url stay raw strings, and any missing key
 * stays null.
 */
data class NodeDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("app_link")
    val appLink: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
)
