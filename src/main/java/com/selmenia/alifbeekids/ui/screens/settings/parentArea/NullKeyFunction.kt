package com.selmenia.alifbeekids.ui.screens.settings.parentArea

/**
 * Returns null for every item.
 */
object NullKeyFunction : (Any?) -> Any? {
    /**
     * Ignores its argument, so every input yields null.
     */
    override fun invoke(p1: Any?): Any? = null
}
