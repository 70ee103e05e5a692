/*
 * Models the kinds of content a category screen can hold as a closed hierarchy, so a when over it
 * is checked for PathContent, FreeContent and DynamicContent.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.DynamicContentType

sealed interface CategoryContent {

    data class PathContent(
        val row: Long,
        val title: String,
        val categories: List<Category>
    ) : CategoryContent

    /**
     * A when over DynamicCategory alone need only cover its two nested cases.
     */
    sealed interface DynamicCategory : CategoryContent {
        data class FreeContent(
            val categories: List<Category>
        ) : DynamicCategory

        data class DynamicContent(
            val slug: String,
            val type: DynamicContentType,
            val titleAr: String,
            val titleEn: String,
            val titleTr: String,
            val titleEs: String,
            val titleUz: String,
            val titleDe: String,
            val subCategoriesActivities: List<SubCatAct>
        ) : DynamicCategory
    }
}
