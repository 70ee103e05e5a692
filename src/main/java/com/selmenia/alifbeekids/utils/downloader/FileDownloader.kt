/*
 * Download contract where the chainable setters pick the target directory before plain files or a
 * game are fetched; game downloads report through DownloadCallback.
 */
package com.selmenia.alifbeekids.utils.downloader

import com.selmenia.alifbeekids.ui.common.DownloadableGame
import com.alifbee.assetdownloader.Progress

interface FileDownloader {
    fun setDirPath(path: String): FileDownloader
    fun setDestDirName(dirName: String, defaultPath: Boolean = true): FileDownloader
    fun downloadFiles(urls: List<String>)
    fun downloadGame(game: DownloadableGame, listener: DownloadCallback)
    fun cancelAll()

    /**
     * Receives a game download's start, its progress, the extracted size in MB, or a typed error.
     */
    interface DownloadCallback {
        fun onProgress(progress: Progress)
        fun onDownloaded(fileSizeInMB: Float)
        fun onError(type: DownloadErrorType, exception: Exception)
        fun onStart()
    }
}
