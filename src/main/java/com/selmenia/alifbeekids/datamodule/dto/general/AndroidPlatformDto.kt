/*
 * Gson model of Android platform settings: social data, the current and minimum app versions as
 * strings, and a store URL for updates.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class AndroidPlatformDto(
    @SerializedName("social") val social: SocialDto? = null,
    @SerializedName("app_version") val appVersion: String? = null,
    @SerializedName("min_version") val minVersion: String? = null,
    @SerializedName("update_store_url") val updateStoreUrl: String? = null
)
