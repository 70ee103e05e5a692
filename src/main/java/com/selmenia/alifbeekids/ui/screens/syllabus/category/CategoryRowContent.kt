/*
 * Renders a lazily built horizontal strip of category cards inside an animated-visibility scope,
 * passing each card's click and its category up to the caller's callback.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.utils.displayCutoutContentPadding

// Horizontal row with the categories of the first path; empty when there are no paths.
@Composable
internal fun AnimatedVisibilityScope.CategoryRowContent(
    pathCategoriesRows: List<CategoryContent.PathContent>,
    screenType: ScreenSizeType,
    onCategoryClick: (category: Category) -> Unit
) {
    LazyRow(
        modifier = lazyRowContentModifier,
        horizontalArrangement = lazyRowCatsArrangement,
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = displayCutoutContentPadding(lazyRowContentPadding)
    ) {
        // This guard keeps the index 0 read below from throwing on an empty list; in that case the
        // row is composed with no items.
        if (pathCategoriesRows.isNotEmpty()) {
            // Only the first path is read, so categories of any later paths in the list never
            // appear here.
            val categories = pathCategoriesRows[0].categories
            // With a null key, Compose keys each item by its position, so reordering categories
            // moves per-item state by index rather than with the category.
            items(
                items = categories,
                key = null,
            ) {
                // Every card gets the same screen size type.
                CategoryCard(
                    type = screenType,
                    category = it,
                    onCategoryClick = { cat -> onCategoryClick(cat) },
                )
            }
        }
    }
}
