/*
 * Downloads files and game archives with PRDownloader into the directory built from dirPath and
 * destinationDirName, so the setters must run before either download method. downloadFiles drops
 * URLs whose file already exists, then fetches the rest one at a time, with each completion or
 * error starting the next index of the shared filesUrls list. downloadGame fetches a zip into a
 * "zipped files" folder under dirPath. On completion it deletes older versions, extracts into
 * gameId_gameVer under filesDir and reports the folder size rounded to one decimal. Errors are
 * mapped to DownloadErrorType.
 */
package com.selmenia.alifbeekids.utils.downloader

import android.content.Context
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import com.selmenia.alifbeekids.ui.common.DownloadableGame
import com.selmenia.alifbeekids.utils.createExtractZipFile
import com.selmenia.alifbeekids.utils.deleteOldGameWithAllVersions
import com.selmenia.alifbeekids.utils.folderSize
import com.selmenia.alifbeekids.utils.modifyExtension
import com.alifbee.assetdownloader.Error
import com.alifbee.assetdownloader.OnDownloadListener
import com.alifbee.assetdownloader.PRDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

class FileDownloaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) :
    FileDownloader {

    /**
     * Queue read by index in downloadFile; each downloadFiles call clears and refills it.
     */
    private var filesUrls: MutableList<String> = mutableListOf()
    private var dirPath = context.filesDir.absolutePath
    private var destinationDirName = ""
    /**
     * Recomputed on every read, so a later setter call changes where both download methods write.
     */
    private val filesDir: String
        get() = dirPath + File.separator + destinationDirName

    override fun setDirPath(path: String): FileDownloader {
        this.dirPath = path
        return this
    }

    /**
     * With defaultPath true, any earlier setDirPath value is replaced by the app's internal files
     * directory.
     */
    override fun setDestDirName(dirName: String, defaultPath: Boolean): FileDownloader {
        if (defaultPath) dirPath = context.filesDir.absolutePath
        destinationDirName = dirName
        Log.d(TAG, "download folder path = $filesDir")
        return this
    }

    override fun downloadFiles(urls: List<String>) {
        this.filesUrls.clear()
        this.filesUrls.addAll(urls)

        // check if file exist
        var i = 0
        while (i < this.filesUrls.size) {
            val fileName = getFileNameFromUrl(this.filesUrls[i])
            val path = filesDir + File.separator + fileName

            if (fileName.isBlank() || isFileExist(path)) {
                Log.d(TAG, "file: $fileName already exist")
                this.filesUrls.removeAt(i)
                i--
            }
            i++
        }

        // When every URL was skipped, PRDownloader is neither initialised nor started.
        if (this.filesUrls.isEmpty()) return

        PRDownloader.initialize(context)
        downloadFile(0)
    }

    /**
     * Each request's callback starts index + 1, so files download one after another; the chain
     * ends once index reaches the list size.
     */
    internal fun downloadFile(index: Int) {
        if (index >= filesUrls.size) return

        val fileName = getFileNameFromUrl(filesUrls[index])
        Log.d(TAG, "downloading: $fileName")

        val downloadRequest =
            PRDownloader.download(filesUrls[index], filesDir, fileName).build()

        downloadRequest.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                Log.d(TAG, "file number (${index + 1}) downloaded")
                // An interrupted thread stops the chain after a successful file.
                if (!Thread.currentThread().isInterrupted) downloadFile(index + 1)
            }

            override fun onError(error: Error) {
                // A failed file is skipped, not retried.
                downloadFile(index + 1)
                Log.d(TAG, "file number (${index + 1}) didn't download")
            }
        })
    }

    private fun isFileExist(filePath: String?): Boolean {
        return File(filePath).exists()
    }

    private fun getFileNameFromUrl(url: String?): String {
        if (url == null) return ""
        val urlList = url.split("/").toTypedArray()

        return urlList[urlList.size - 1]
    }

    override fun downloadGame(
        game: DownloadableGame,
        listener: FileDownloader.DownloadCallback
    ) {
        val extractedPath =
            filesDir + File.separator + game.gameId + "_" + game.gameVer + File.separator
        // The zip lives under dirPath, so destinationDirName does not affect where it is saved.
        val zippedPath = dirPath + File.separator + "zipped files"
        // If modifyExtension throws, an empty name is used for the downloaded zip.
        val zippedName = try {
            modifyExtension(game.fileName)
        } catch (e: Exception) {
            ""
        }

        val downloadListener = object : OnDownloadListener {
            override fun onDownloadComplete() {
                // Any exception from cleanup, extraction or sizing is reported as DOWNLOAD_HANDLE.
                try {
                    // delete all versions of the game
                    deleteOldGameWithAllVersions(dirPath, game.gameId)
                    createExtractZipFile(zippedPath, zippedName, extractedPath)
                    val assetSize =
                        File(filesDir + File.separator + game.gameId + "_" + game.gameVer).folderSize()
                    // Divides by 1024 twice, so 5,242,880 becomes 5.0.
                    val assetSizeInMb = (assetSize / 1024F / 1024F)

                    // "#.#" with English symbols keeps "." as the separator so toFloat can parse
                    // it; 5.26 becomes "5.3", then 5.3f.
                    listener.onDownloaded(
                        DecimalFormat(
                            "#.#",
                            DecimalFormatSymbols(Locale.ENGLISH)
                        ).format(assetSizeInMb).toFloat()
                    )
                } catch (e: Exception) {
                    listener.onError(DownloadErrorType.DOWNLOAD_HANDLE, e)
                }
            }

            // A null error produces no callback.
            override fun onError(error: Error?) {
                if (error != null) {
                    // Only an IOException whose cause is an ErrnoException with ENOSPC counts as
                    // no space; that path cancels all PRDownloader requests and returns before the
                    // NORMAL report.
                    error.connectionException.let {
                        if (it is IOException) {
                            it.cause?.let { exc ->
                                if (exc is ErrnoException) {
                                    if (exc.errno == OsConstants.ENOSPC) {
                                        PRDownloader.cancelAll()
                                        listener.onError(DownloadErrorType.NO_SPACE, Exception(it))
                                        return
                                    }
                                }
                            }

                        }
                    }
                    // Every other non-null error, including one without a connectionException, is
                    // reported as NORMAL.
                    listener.onError(
                        DownloadErrorType.NORMAL,
                        Exception(error.connectionException)
                    )
                }
            }
        }

        PRDownloader.initialize(context)
        val downloadRequest =
            PRDownloader.download(game.downloadUrl, zippedPath, zippedName).build()

        // Progress and start or resume events go straight to the callback.
        downloadRequest
            .setOnProgressListener { listener.onProgress(it) }
            .setOnStartOrResumeListener { listener.onStart() }
            .start(downloadListener)
    }

    companion object {
        private const val TAG = "FileDownloader"
    }

    /**
     * Uses the same static PRDownloader.cancelAll that the ENOSPC path calls.
     */
    override fun cancelAll() {
        PRDownloader.cancelAll()
    }
}
