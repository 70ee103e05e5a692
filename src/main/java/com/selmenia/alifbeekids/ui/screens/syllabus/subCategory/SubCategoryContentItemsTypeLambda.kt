/*
 * Gives every activity index a null content type, though reading the list still throws for an
 * out-of-range index.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

internal class SubCategoryContentItemsTypeLambda(
    private val items: List<SubCatAct>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
