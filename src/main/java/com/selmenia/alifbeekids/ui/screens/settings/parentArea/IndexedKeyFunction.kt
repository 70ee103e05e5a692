package com.selmenia.alifbeekids.ui.screens.settings.parentArea

/**
 * Maps a list index to the key of the item at that index.
 */
class IndexedKeyFunction(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
