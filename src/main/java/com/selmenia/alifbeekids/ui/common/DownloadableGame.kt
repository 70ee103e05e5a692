/*
 * Value record pairing a game's id and version with its file name and download URL.
 */
package com.selmenia.alifbeekids.ui.common

data class DownloadableGame(
    val gameId: String,
    val gameVer: String,
    val fileName: String,
    val downloadUrl: String,
)
