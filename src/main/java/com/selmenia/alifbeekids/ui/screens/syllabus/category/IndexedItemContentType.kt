package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

/**
 * Content type provider for the activity items; every item has a null content type.
 */
internal class IndexedItemContentType(
    private val items: List<SubCatAct>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item enforces bounds: an out-of-range index throws here.
        items[index]
        return null
    }
}
