/*
 * Starts one game download through FileDownloaderImpl and passes its callbacks on to the caller's
 * lambdas. The downloader gets the directory's absolute path and the subfolder name "activities"
 * before downloadGame runs. The id and version go into the DownloadableGame as strings. Only the
 * error callback is translated: it is split over two of the caller's lambdas.
 */
package com.selmenia.alifbeekids.utils

import android.content.Context
import com.alifbee.assetdownloader.Progress
import com.selmenia.alifbeekids.ui.common.DownloadableGame
import com.selmenia.alifbeekids.utils.downloader.DownloadErrorType
import com.selmenia.alifbeekids.utils.downloader.FileDownloader
import com.selmenia.alifbeekids.utils.downloader.FileDownloaderImpl
import java.io.File

/**
 * The older screens' game download: FileDownloaderImpl fetches the zip and unpacks it into
 * <dir>/activities/<actId>_<actVersion>, where GameWebServer serves it. onDownloaded gets the size
 * in MB; a download failure calls onError, a failure while unpacking calls onFailed with 1, and a
 * full disk with 0.
 */
fun Context.downloadNewMissingGame(
    dir: File,
    actId: Long,
    actVersion: Int,
    fileName: String,
    url: String,
    onStart: () -> Unit,
    onDownloaded: (Float) -> Unit,
    onError: () -> Unit,
    onFailed: (Int) -> Unit,
    onProgress: (Progress) -> Unit
) {
    FileDownloaderImpl(this).setDirPath(dir.absolutePath).setDestDirName("activities", false).downloadGame(
        DownloadableGame(actId.toString(), actVersion.toString(), fileName, url),
        object : FileDownloader.DownloadCallback {
            override fun onProgress(progress: Progress) = onProgress(progress)
            override fun onDownloaded(fileSizeInMB: Float) = onDownloaded(fileSizeInMB)
            override fun onStart() = onStart()
            // The when covers every DownloadErrorType with no else branch, so adding an enum entry
            // stops compilation here until it is mapped. The exception passed in reaches neither
            // onError nor onFailed.
            override fun onError(type: DownloadErrorType, exception: Exception) = when (type) {
                DownloadErrorType.NORMAL -> onError()
                DownloadErrorType.NO_SPACE -> onFailed(0)
                DownloadErrorType.DOWNLOAD_HANDLE -> onFailed(1)
            }
        }
    )
}
