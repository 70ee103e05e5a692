/*
 * Receives exceptions raised while the WebView path handler serves a requested file.
 */
package com.selmenia.alifbeekids.utils.games

interface AssetPathListener {
    fun onError(e: Exception)
}
