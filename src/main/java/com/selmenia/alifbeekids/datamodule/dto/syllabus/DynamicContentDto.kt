/*
 * Gson target for one dynamicContent entry in the syllabus response.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class DynamicContentDto(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: TitleLangDto? = null,
    @SerializedName("subCategoriesActivitiesIds") val subCategoriesActivitiesIds: List<Long>? = null,
)
