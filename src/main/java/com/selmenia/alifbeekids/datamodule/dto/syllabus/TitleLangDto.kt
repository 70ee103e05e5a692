/*
 * Holds one title in six languages, each keyed in JSON by an uppercase two-letter code.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

/**
 * A language missing from the JSON stays null.
 */
data class TitleLangDto(
    @SerializedName("AR")
    val ar: String? = null,
    @SerializedName("EN")
    val en: String? = null,
    @SerializedName("TR")
    val tr: String? = null,
    @SerializedName("ES")
    val es: String? = null,
    @SerializedName("UZ")
    val uz: String? = null,
    @SerializedName("DE")
    val de: String? = null,
)
