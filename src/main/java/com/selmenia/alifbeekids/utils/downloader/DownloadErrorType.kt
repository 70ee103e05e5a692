/*
 * Failure kinds for game downloads: post-download handling errors, other download errors, or no
 * disk space.
 */
package com.selmenia.alifbeekids.utils.downloader

enum class DownloadErrorType {
    DOWNLOAD_HANDLE,
    NORMAL,
    NO_SPACE,
}
