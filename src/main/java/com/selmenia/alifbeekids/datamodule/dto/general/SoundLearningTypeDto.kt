/*
 * Groups male and female string pairs under the free and academic keys, each nested object
 * nullable.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class SoundLearningTypeDto(
    @SerializedName("free")
    val free: SoundGenderDto? = null,
    @SerializedName("academic")
    val academic: SoundGenderDto? = null
)
