/*
 * Pairs each curriculum customization tab with drawables for its active and inactive look and a
 * title string.
 */
package com.selmenia.alifbeekids.ui.screens.settings.customizeCurriculum

import com.selmenia.alifbeekids.R

/**
 * All three values are Android resource IDs, not the drawables or text themselves.
 */
enum class CustomizeCurriculumType(val activeRes : Int, val inactiveRes : Int,val title :Int) {
    Categories(
        activeRes = R.drawable.ic_categories_enabled,
        inactiveRes = R.drawable.ic_categories_tab_disabled,
        title = R.string.categories
    ),
    Path(
        activeRes = R.drawable.ic_path_enabled,
        inactiveRes = R.drawable.ic_path_tab_disabled,
        title = R.string.path
    )
}
