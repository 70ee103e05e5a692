/*
 * Turns a LazyItemScope into a modifier transform that makes any given modifier fill the enclosing
 * lazy list's viewport.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

internal class LazyItemFillModifier(
    private val scope: LazyItemScope,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = with(scope) {
        modifier.fillParentMaxSize()
    }
}
