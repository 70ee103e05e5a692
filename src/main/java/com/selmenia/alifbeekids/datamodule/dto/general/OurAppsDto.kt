/*
 * Groups app entries by language, with each two-letter JSON key such as "ar" or "de" read into its
 * own list of OurAppBodyDto.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

/**
 * A language key missing from the JSON leaves its list null rather than empty.
 */
data class OurAppsDto (
    @SerializedName("ar")
    val arList: List<OurAppBodyDto>? = null,
    @SerializedName("en")
    val enList: List<OurAppBodyDto>? = null,
    @SerializedName("tr")
    val trList: List<OurAppBodyDto>? = null,
    @SerializedName("es")
    val esList: List<OurAppBodyDto>? = null,
    @SerializedName("uz")
    val uzList: List<OurAppBodyDto>? = null,
    @SerializedName("de")
    val deList: List<OurAppBodyDto>? = null
)
