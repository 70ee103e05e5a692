/*
 * Draws the Path category button for a spotlight target and guards its click so that a category
 * switch starts only when allowed. A click first reports Path to the caller and then marks the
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

internal class CategoryScreenPathButtonSpotlight(
        private val categoryType: CategoryTypeEnum,
        private val pathCatButtonBgColor: Color,
        private val animState: AnimState,
        private val onCategoryTypeClick: (CategoryTypeEnum) -> Unit,
        private val setAnimState: (AnimState) -> Unit,
    ) {
        @Composable
        operator fun invoke(
            spotlightTarget: BoxScope,
        ) {
            // selected is true only when the captured category is Path, so the highlight reflects
            // the state at construction.
            CategoryButton(
                modifier = Modifier,
                type = CategoryTypeEnum.Path,
                selected = categoryType == CategoryTypeEnum.Path,
                bgColor = pathCatButtonBgColor,
                onClick =
                    {
                        if (animState == AnimState.Transition ||
                            categoryType == CategoryTypeEnum.Path
                        ) {
                            // Clicks are ignored while a transition runs or when Path is already
                            // selected. For example, a second tap during a switch from Free starts
                            // no new transition.
                            return@CategoryButton
                        }

                        onCategoryTypeClick(CategoryTypeEnum.Path)
                        setAnimState(AnimState.Transition)
                    },
            )
        }
    }
