/*
 * Gson maps the JSON keys "0" to "6" onto the Long fields day0 to day6.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

/**
 * Kotlin identifiers can't be bare digits, hence SerializedName on each field.
 */
data class SpendingTimesDto (
    @SerializedName("0") val day0: Long? = null,
    @SerializedName("1") val day1: Long? = null,
    @SerializedName("2") val day2: Long? = null,
    @SerializedName("3") val day3: Long? = null,
    @SerializedName("4") val day4: Long? = null,
    @SerializedName("5") val day5: Long? = null,
    @SerializedName("6") val day6: Long? = null,
)
