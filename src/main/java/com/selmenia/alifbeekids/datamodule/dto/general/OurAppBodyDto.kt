/*
 * Holds one app entry from JSON: its icon, title, description and Android link, each a nullable
 * string.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class OurAppBodyDto(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("android_link")
    val androidLink: String? = null
)
