package com.selmenia.alifbeekids.ui.screens.settings.parentArea

/**
 * Maps a list index to the content type of the item at that index.
 */
class IndexedContentTypeFunction(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
