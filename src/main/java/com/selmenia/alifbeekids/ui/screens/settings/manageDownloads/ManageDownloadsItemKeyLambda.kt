/*
 * Turns a key function of index and item into an index-only key lookup over items.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

class ManageDownloadsItemKeyLambda<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
