package com.selmenia.alifbeekids.ui.common

/**
 * A Renderable Text for permission
 */
interface PermissionTextProvider {
    /**
     * Get a string resource for the description of a permission.
     *
     * @param isPermanentlyDeclined determine for permanently declined permission or not
     * @return a string resource for the description of a permission.
     */
    fun getDescription(isPermanentlyDeclined: Boolean): Int
}
