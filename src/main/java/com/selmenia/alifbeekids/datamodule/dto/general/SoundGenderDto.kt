/*
 * Holds one male and one female string, each nullable, mapped by Gson.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class SoundGenderDto(
    @SerializedName("male")
    val male: String? = null,
    @SerializedName("female")
    val female: String? = null
)
