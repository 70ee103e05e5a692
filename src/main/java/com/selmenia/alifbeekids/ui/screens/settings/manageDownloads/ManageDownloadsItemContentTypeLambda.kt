package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

/**
 * Every index maps to a null content type, so all grid cells share one type.
 */
class ManageDownloadsItemContentTypeLambda(
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The item is only read to check the index; items carry no content type.
        items[index]
        return null
    }
}
