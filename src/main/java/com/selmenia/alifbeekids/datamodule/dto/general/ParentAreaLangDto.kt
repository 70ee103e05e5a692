/*
 * Holds Gson-parsed lists of ParentAreaDto keyed by language code, one nullable list per supported
 * code.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so it stays null when its key is missing from the JSON.
 */
data class ParentAreaLangDto(
    @SerializedName("ar")
    val ar: List<ParentAreaDto>? = null,
    @SerializedName("en")
    val en: List<ParentAreaDto>? = null,
    @SerializedName("tr")
    val tr: List<ParentAreaDto>? = null,
    @SerializedName("es")
    val es: List<ParentAreaDto>? = null,
    @SerializedName("uz")
    val uz: List<ParentAreaDto>? = null,
    @SerializedName("de")
    val de: List<ParentAreaDto>? = null
)
