package com.selmenia.alifbeekids.datalayer.models.common

import com.google.gson.annotations.SerializedName

/**
 * Simple DTO to hold a string in English, Arabic and Turkish
 */
class LangModel {

    /**
     * Gson doesn't enforce Kotlin non-null types, so a missing key leaves the field null.
     */
    data class LangStrings(
        @SerializedName("en")
        var en: String,
        @SerializedName("ar")
        var ar: String,
        @SerializedName("tr")
        var tr: String)
}
