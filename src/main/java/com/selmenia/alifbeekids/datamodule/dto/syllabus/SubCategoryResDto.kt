/*
 * Gson target for one subCategories entry of the syllabus response.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class SubCategoryResDto(
    @SerializedName("id")  val id: Long? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("categoryId") val categoryId: Long? = null,
)
