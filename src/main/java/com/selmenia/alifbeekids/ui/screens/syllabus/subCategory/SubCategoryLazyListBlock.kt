/*
 * Packs every input the subcategory lazy list needs into one object that can stand wherever a
 * LazyListScope builder lambda is expected. Calling it forwards each field unchanged to
 * buildSubCategoryLazyList on the receiving scope, so the list's actual content is defined there.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

internal class SubCategoryLazyListBlock(
    private val subCats: List<SubCategory>,
    private val categoryType: CategoryTypeEnum,
    private val brush: ShaderBrush,
    private val bgColor: MutableState<Color>,
    private val wavyBgColor: MutableState<Color>,
    private val reachedPathIndex: Int,
    private val prefetchStrategy: LazyListPrefetchStrategy,
    private val screenType: ScreenSizeType,
    private val onActivityClick: (SubCatAct) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.buildSubCategoryLazyList(
            subCats = subCats,
            categoryType = categoryType,
            brush = brush,
            bgColor = bgColor,
            wavyBgColor = wavyBgColor,
            reachedPathIndex = reachedPathIndex,
            prefetchStrategy = prefetchStrategy,
            screenType = screenType,
            onActivityClick = onActivityClick,
        )
    }
}
