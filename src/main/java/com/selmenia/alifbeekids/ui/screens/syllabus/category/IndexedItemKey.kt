package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

/**
 * Key provider for an indexed activity list: passes the index and the item at
 * that index to [key].
 */
internal class IndexedItemKey(
    private val items: List<SubCatAct>,
    private val key: (Int, SubCatAct) -> Any,
) : (Int) -> Any {
    /**
     * Index must be within items, or this throws before key runs.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
