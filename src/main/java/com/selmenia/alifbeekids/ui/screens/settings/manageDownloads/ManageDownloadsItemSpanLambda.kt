/*
 * Turns an item-aware span function into the grid's index-only span callback. It looks up
 * items[index] and passes it on together with the scope and the index.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ManageDownloadsItemSpanLambda<T>(
    private val span: (LazyGridItemSpanScope, Int, T) -> GridItemSpan,
    private val items: List<T>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])
}
