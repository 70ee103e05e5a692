/*
 * Pairs a category id with an active flag; neither has a default value.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class CustomizedCategoryDto(
    @SerializedName("categoryId") val categoryId: Long,
    @SerializedName("active") val active: Boolean
)
