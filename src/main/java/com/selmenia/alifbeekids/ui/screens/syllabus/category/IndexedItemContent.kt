/*
 * Renders one activity card for a lazy-row slot. The slot's index picks the activity from the list
 * fixed at construction.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.screens.syllabus.SubCatActivityCard

/**
 * Content of one item in the activity row: a [SubCatActivityCard] for the
 * activity at the given index.
 */
internal class IndexedItemContent(
    private val items: List<SubCatAct>,
    private val screenType: ScreenSizeType,
    private val onActivityClick: (SubCatAct) -> Unit,
) {
    /**
     * index must lie within items, or the lookup below throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // maxUnlocked is fixed at -1 here. remember, keyed on onActivityClick, keeps one forwarder
        // across recompositions until the callback itself changes.
        SubCatActivityCard(
            screenType = screenType,
            act = items[index],
            index = index,
            maxUnlocked = -1,
            onActivityClick = remember(onActivityClick) { ActivityClickForwarder(onActivityClick) },
        )
    }
}
