/*
 * Draws the Free category button for a spotlight target and guards its click so that a category
 * switch starts only when allowed. A click first reports Free to the caller and then marks the
 * animation as in transition. Both checks use the category and animation state captured when this
 * instance was built, not any newer state.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState

internal class CategoryScreenFreeButtonSpotlight(
        private val categoryType: CategoryTypeEnum,
        private val freeCatButtonBgColor: Color,
        private val animState: AnimState,
        private val onCategoryTypeClick: (CategoryTypeEnum) -> Unit,
        private val setAnimState: (AnimState) -> Unit,
    ) {
        @Composable
        operator fun invoke(
            spotlightTarget: BoxScope,
        ) {
            // selected is true only when the captured category is Free, so the highlight reflects
            // the state at construction.
            CategoryButton(
                modifier = Modifier,
                type = CategoryTypeEnum.Free,
                selected = categoryType == CategoryTypeEnum.Free,
                bgColor = freeCatButtonBgColor,
                onClick =
                    {
                        if (animState == AnimState.Transition ||
                            categoryType == CategoryTypeEnum.Free
                        ) {
                            // Clicks are ignored while a transition runs or when Free is already
                            // selected. For example, a second tap during a switch from Path starts
                            // no new transition.
                            return@CategoryButton
                        }
                        onCategoryTypeClick(CategoryTypeEnum.Free)
                        setAnimState(AnimState.Transition)
                    },
            )
        }
    }
