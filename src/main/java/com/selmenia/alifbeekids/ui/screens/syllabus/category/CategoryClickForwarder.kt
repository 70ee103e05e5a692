/*
 * Wraps a category click callback in an object that relays each clicked category to it.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category

/**
 * Forwards a category click to [onCategoryClick].
 */
internal class CategoryClickForwarder(
    private val onCategoryClick: (Category) -> Unit,
) : (Category) -> Unit {
    /**
     * Returns the callback's own result.
     */
    override fun invoke(cat: Category) = onCategoryClick(cat)
}
