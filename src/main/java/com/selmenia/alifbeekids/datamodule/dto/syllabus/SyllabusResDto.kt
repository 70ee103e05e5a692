/*
 * Top-level syllabus response: five nullable lists, one per JSON key, each parsed into its own DTO
 * type.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class SyllabusResDto(
    @SerializedName("categoryRows") val categoryRows: List<CategoryRowsDto>? = null,
    @SerializedName("categories") val categories: List<CategoryResDto>? = null,
    @SerializedName("subCategories") val subCategories: List<SubCategoryResDto>? = null,
    @SerializedName("subCategoriesActivities") val activities: List<ActivityResDto>? = null,
    @SerializedName("dynamicContent") val dynamicContent: List<DynamicContentDto>? = null,
)
