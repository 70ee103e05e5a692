package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category

/**
 * Content type provider for the category items; always null.
 */
internal object CategoryItemContentType : (Category) -> Any? {
    /**
     * Null for every category, so all items share one content type.
     */
    override fun invoke(cat: Category): Any? = null
}
