/*
 * Gson target for one categoryRows entry: a row number and its title.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class CategoryRowsDto(
    @SerializedName("row") val row: Long? = null,
    @SerializedName("title") val title: String? = null,
)
