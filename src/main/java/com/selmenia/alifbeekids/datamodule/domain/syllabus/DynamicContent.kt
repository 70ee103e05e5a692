/*
 * Dynamic content item with a slug, a type, one title per language and the ids of its sub-category
 * activities.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.DynamicContentType

data class DynamicContent(
    val slug: String,
    val type: DynamicContentType,
    val titleAr: String,
    val titleEn: String,
    val titleTr: String,
    val titleEs: String,
    val titleUz: String,
    val titleDe: String,
    val subCategoriesActivitiesIds: List<Long>,
)
