/*
 * Lays out the free and path category-type buttons in a centered row, each inside a
 * SpotlightTarget driven by its own rounded spotlight. The constructor values pass unchanged into
 * CategoryScreenFreeButtonSpotlight and CategoryScreenPathButtonSpotlight. Both buttons get the
 * same categoryType, animState, onCategoryTypeClick and setAnimState, so they share one selection
 * and animation state. Only the spotlight and background color differ between the two buttons.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightTarget
import com.selmenia.alifbeekids.ui.common.SpotlightTarget
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract

/**
 * Content shown inside the category type toggle's `AnimatedVisibility`: the free and
 * path category buttons side by side, each wrapped in its own spotlight target.
 */
internal class CategoryScreenAnimatedContent(
    private val freeCatSpotlight: ComposeSpotlightTarget.Rounded,
    private val pathCatSpotlight: ComposeSpotlightTarget.Rounded,
    private val categoryType: CategoryTypeEnum,
    private val freeCatButtonBgColor: Color,
    private val animState: SyllabusContract.AnimState,
    private val onCategoryTypeClick: (CategoryTypeEnum) -> Unit,
    private val setAnimState: (SyllabusContract.AnimState) -> Unit,
    private val pathCatButtonBgColor: Color,
) {

    /**
     * Builds fresh button objects on each composition from the constructor values. Because those
     * values are vals, a changed category type or anim state shows only through a new instance of
     * this class.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Top alignment lines the two buttons up along their top edges even if their heights
        // differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The trailing `(this)` hands the content lambda's receiver to the button object, so
            // the button composes within the scope SpotlightTarget provides.
            SpotlightTarget(
                spotlightTarget = freeCatSpotlight,
                content = {
                    CategoryScreenFreeButtonSpotlight(
                        categoryType = categoryType,
                        freeCatButtonBgColor = freeCatButtonBgColor,
                        animState = animState,
                        onCategoryTypeClick = onCategoryTypeClick,
                        setAnimState = setAnimState,
                    )(this)
                },
            )
            // An empty 10 dp box serves as the fixed gap between the two buttons.
            Box(modifier = Modifier.size(10.dp)) {}
            // This is wired the same way as the free button, but uses the path spotlight and path
            // background color.
            SpotlightTarget(
                spotlightTarget = pathCatSpotlight,
                content = {
                    CategoryScreenPathButtonSpotlight(
                        categoryType = categoryType,
                        pathCatButtonBgColor = pathCatButtonBgColor,
                        animState = animState,
                        onCategoryTypeClick = onCategoryTypeClick,
                        setAnimState = setAnimState,
                    )(this)
                },
            )
        }
    }
}
