/*
 * Supplies the content of a lazy row for one subcategory. It emits one activity card for each
 * entry in the subcategory's activity list, in list order.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.screens.syllabus.SubCatActivityCard

internal class SubCategoryActivitiesBlock(
    private val subCat: SubCategory,
    private val screenType: ScreenSizeType,
    private val reachedPathIndex: Int,
    private val categoryType: CategoryTypeEnum,
    private val onActivityClick: (SubCatAct) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val activities = subCat.activities
        lazyRow.items(
            count = activities.size,
            key = null,
            itemContent = { index ->
                val act = activities[index]
                SubCatActivityCard(
                    Modifier, screenType, act, index, reachedPathIndex, categoryType, onActivityClick,
                )
            },
        )
    }
}
