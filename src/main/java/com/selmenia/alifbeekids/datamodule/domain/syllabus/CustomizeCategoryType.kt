/*
 * Groups a list of categories under one CategoryTypeEnum value.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum

data class CustomizeCategoryType(
    val categories: List<Category>,
    val type: CategoryTypeEnum
)
