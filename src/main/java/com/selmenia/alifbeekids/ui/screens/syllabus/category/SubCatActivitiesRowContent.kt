/*
 * Fills a LazyRow with one activity card for each activity of a dynamic category, delegating each
 * slot to IndexedItemContent.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.foundation.lazy.LazyListScope

import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

/**
 * Builds the LazyRow items for the activities of a dynamic category.
 */
internal class SubCatActivitiesRowContent(
    private val category: CategoryContent.DynamicCategory,
    private val screenType: ScreenSizeType,
    private val onActivityClick: (SubCatAct) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Requires the category to be DynamicContent; any other DynamicCategory subtype makes this
        // cast throw ClassCastException.
        val activities = (category as CategoryContent.DynamicCategory.DynamicContent)
            .subCategoriesActivities
        // One IndexedItemContent instance serves every slot, and each slot supplies its own index.
        val itemContent = IndexedItemContent(
            items = activities,
            screenType = screenType,
            onActivityClick = onActivityClick,
        )
        // A null key leaves slots keyed by position. The content type is null for every slot, so
        // all slots share a single type.
        scope.items(
            count = activities.size,
            key = null,
            contentType = IndexedItemContentType(items = activities),
            itemContent = { index -> itemContent(this, index) },
        )
    }
}
