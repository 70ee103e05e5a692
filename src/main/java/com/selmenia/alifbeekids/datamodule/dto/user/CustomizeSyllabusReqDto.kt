/*
 * Gson writes the id and the curriculum list of per-category active flags.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class CustomizeSyllabusReqDto(
    @SerializedName("id") val id: Long,
    @SerializedName("curriculum") val curriculum: List<CustomizedCategoryDto>
)
