/*
 * Renders the syllabus category screen as one vertical list in which each entry is a title over a
 * horizontally scrolling row. The class receives the categories, locale, prefetch strategy, screen
 * size and click callbacks at construction, and Content reads them on every composition. Free
 * content shows a fixed localized title and one CategoryCard per category. Dynamic content shows a
 * title chosen by the current locale, and SubCatActivitiesRowContent supplies its row items.
 * Category clicks go to onCategoryClick and activity clicks go to onActivityClick.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.screens.syllabus.SyllabusCardTitle
import com.selmenia.alifbeekids.ui.utils.displayCutoutContentPadding

@OptIn(ExperimentalFoundationApi::class)
internal class CategoryListAnimatedContent(
    private val dynamicCategories: List<CategoryContent.DynamicCategory>,
    private val currentLocale: LocaleEnum,
    private val lazyListPrefetchStrategy: LazyListPrefetchStrategy,
    private val screenType: ScreenSizeType,
    private val onActivityClick: (SubCatAct) -> Unit,
    private val onCategoryClick: (Category) -> Unit,
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so callers can only invoke it inside an
     * animated-visibility or animated-content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(top = 80.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each dynamic category becomes one column item, in list order; an empty list composes
            // no rows at all.
            items(dynamicCategories) { dynamicCategory ->
                when (dynamicCategory) {
                    is CategoryContent.DynamicCategory.FreeContent -> {
                        val title: String = stringResource(R.string.categories)
                        SyllabusCardTitle(title)
                        // Each row remembers its own scroll state, but all rows share the one
                        // prefetch strategy passed to the constructor.
                        LazyRow(
                            modifier = lazyRowContentModifier,
                            state = rememberLazyListState(prefetchStrategy = lazyListPrefetchStrategy),
                            contentPadding = displayCutoutContentPadding(lazyRowContentPadding),
                            horizontalArrangement = lazyRowCatsArrangement,
                        ) {
                            // The lambda passes the clicked category through to onCategoryClick
                            // unchanged.
                            items(dynamicCategory.categories) { category ->
                                CategoryCard(
                                    screenType,
                                    category,
                                    { clickedCategory -> onCategoryClick(clickedCategory) }
                                )
                            }
                        }
                    }

                    is CategoryContent.DynamicCategory.DynamicContent -> {
                        // Because this when is used as an expression, it must cover every
                        // LocaleEnum constant, so adding a locale will not compile until it is
                        // mapped here; UNRECOGNIZED falls back to the English title.
                        val title: String = when (currentLocale) {
                            LocaleEnum.UNRECOGNIZED, LocaleEnum.En -> dynamicCategory.titleEn
                            LocaleEnum.Ar -> dynamicCategory.titleAr
                            LocaleEnum.Tr -> dynamicCategory.titleTr
                            LocaleEnum.Es -> dynamicCategory.titleEs
                            LocaleEnum.Uz -> dynamicCategory.titleUz
                            LocaleEnum.De -> dynamicCategory.titleDe
                        }

                        SyllabusCardTitle(title)
                        LazyRow(
                            modifier = lazyRowContentModifier,
                            state = rememberLazyListState(prefetchStrategy = lazyListPrefetchStrategy),
                            contentPadding = displayCutoutContentPadding(lazyRowContentPadding),
                            horizontalArrangement = lazyRowContentArrangement,
                        ) {
                            // The call returns a function that is applied to this row's
                            // LazyListScope, so the activities it emits become items of this
                            // LazyRow rather than a nested list.
                            SubCatActivitiesRowContent(
                                category = dynamicCategory,
                                screenType = screenType,
                                onActivityClick = onActivityClick,
                            )(this)
                        }
                    }
                }
            }
        }
    }
}
