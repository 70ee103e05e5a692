/*
 * Adapts a two-argument key function into a key lookup by index over a fixed activity list.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

internal class SubCategoryItemsKeyLambda(
    private val key: (Int, SubCatAct) -> Any,
    private val items: List<SubCatAct>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
