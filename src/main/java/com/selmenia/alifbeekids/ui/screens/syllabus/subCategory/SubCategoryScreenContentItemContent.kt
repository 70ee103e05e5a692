/*
 * Renders one entry of a lazy list for a subcategory: a column with an optional title above a
 * horizontally scrolling row of its activities. The class holds settings shared by every entry,
 * and invoke is called once per list index with the enclosing LazyItemScope. Styling and the row's
 * layout depend on whether the category type is Free.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.screens.syllabus.SyllabusCardTitle
import com.selmenia.alifbeekids.ui.utils.conditional
import com.selmenia.alifbeekids.ui.utils.displayCutoutContentPadding

@OptIn(ExperimentalFoundationApi::class)
internal class SubCategoryScreenContentItemContent(
    private val items: List<SubCategory>,
    private val categoryType: CategoryTypeEnum,
    private val subCats: List<SubCategory>,
    private val brush: ShaderBrush,
    private val bgColorDelegate: MutableState<Color>,
    private val wavyBgColorDelegate: MutableState<Color>,
    private val reachedPathIndex: Int,
    private val lazyListPrefetchStrategy: LazyListPrefetchStrategy,
    private val screenType: ScreenSizeType,
    private val onActivityClick: (SubCatAct) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must be within items, or this throws; note the background check below compares
        // against subCats, a separate list.
        val subCat = items[index]

        Column(
            Modifier.conditional(
                condition = categoryType == CategoryTypeEnum.Free,
                ifTrue = {
                    background(
                        if (index == subCats.lastIndex) brush
                        else SolidColor(if (index % 2 == 0) bgColorDelegate.value else wavyBgColorDelegate.value),
                    )
                },
                ifFalse = { with(scope) { fillParentMaxWidth() } },
            ),
            Arrangement.Center,
            Alignment.Start,
        ) {
            // A title shows only for Free entries with a non-empty title.
            if (subCat.title.isNotEmpty() && categoryType == CategoryTypeEnum.Free) {
                SyllabusCardTitle(subCat.title)
            }
            LazyRow(
                if (categoryType == CategoryTypeEnum.Free) lazyRowContentModifier else lazyRowPathContentModifier,
                // Start scrolled to the step just before the reached one
                rememberLazyListState(
                    initialFirstVisibleItemIndex = if (reachedPathIndex - 1 > 0) reachedPathIndex - 1 else 0,
                    prefetchStrategy = lazyListPrefetchStrategy,
                ),
                displayCutoutContentPadding(lazyRowContentPadding),
                horizontalArrangement = lazyRowContentArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The block is built from this subcategory, then invoked with the LazyRow's scope
                // to add the activity items.
                SubCategoryActivitiesBlock(subCat, screenType, reachedPathIndex, categoryType, onActivityClick)(this)
            }
        }
    }
}
