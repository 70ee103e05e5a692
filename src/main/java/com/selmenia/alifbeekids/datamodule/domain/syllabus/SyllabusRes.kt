/*
 * Groups five flat lists; subcategories link to categories only through SubCategoryRes.categoryId,
 * not by nesting.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SyllabusRes(
    val categoryRows: List<CategoryRows>,
    val categories: List<CategoryRes>,
    val subCategories: List<SubCategoryRes>,
    val activities: List<ActivityRes>,
    val dynamicContent: List<DynamicContent>,
) {
}
