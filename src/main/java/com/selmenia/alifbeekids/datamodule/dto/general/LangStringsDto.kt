/*
 * Gson model holding one optional string per language code (English, Arabic, Turkish, Spanish,
 * Uzbek and German), where any missing code stays null.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class LangStringsDto(
    @SerializedName("en") val en: String? = null,
    @SerializedName("ar") val ar: String? = null,
    @SerializedName("tr") val tr: String? = null,
    @SerializedName("es") val es: String? = null,
    @SerializedName("uz") val uz: String? = null,
    @SerializedName("de") val de: String? = null,
)
