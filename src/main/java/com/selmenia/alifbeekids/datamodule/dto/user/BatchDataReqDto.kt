/*
 * Gson turns this class into a JSON object that describes a device and app install, writing each
 * property under the key named in its SerializedName.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

/**
 * Only os and platform have non-null defaults, both android; with Gson's default settings, unset
 * nullable fields are left out of the JSON, and only the screen size keys use snake_case.
 */
data class BatchDataReqDto(
   @SerializedName("os")
    val os: String = "android",
    @SerializedName("sdk")
    val sdk: String? = null,
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("serial")
    val serial: String? = null,
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("platform")
    val platform: String = "android",
    @SerializedName("appVersion")
    val appVersion: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("installDate")
    val installDate: String? = null,
    @SerializedName("manufacturer")
    val manufacturer: String? = null,
    @SerializedName("screen_width") val screenWidth: Int? = null,
    @SerializedName("screen_height") val screenHeight: Int? = null,
    @SerializedName("totalStorage") val totalStorage: Long? = null,
    @SerializedName("usedStorage") val usedStorage: Long? = null,
)
