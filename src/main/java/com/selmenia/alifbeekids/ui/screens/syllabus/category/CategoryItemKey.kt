package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category

/**
 * Key provider for the category items: passes the item at the given index to [key].
 */
internal class CategoryItemKey(
    private val items: List<Category>,
    private val key: (Category) -> Any,
) : (Int) -> Any {
    /**
     * Index must be within items; key receives only the item, never its index.
     */
    override fun invoke(index: Int) = key(items[index])
}
