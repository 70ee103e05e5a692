package com.selmenia.alifbeekids.utils.games

import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.selmenia.alifbeekids.utils.webserver.GameServerMimeType
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale

fun getWebViewAssetBuilder(
    domain: String,
    dirPath: String,
    pathListener: AssetPathListener
): WebViewAssetLoader.Builder {
    // Every path on the domain, over http or https, is served from dirPath.
    return WebViewAssetLoader.Builder()
        .setDomain(domain)
        .setHttpAllowed(true)
        .addPathHandler("/") { path ->
            return@addPathHandler try {
                //create stream from our files directory
                val filePath = "$dirPath/${path}"
                // Canonical paths resolve ".." and symlinks, so "../x" lands outside baseDir and
                // is refused as not found.
                val baseDir = File("$dirPath/").canonicalFile
                val file = File(filePath).canonicalFile
                if (!isInsideDir(file, baseDir)) throw FileNotFoundException(filePath)
                val stream = SentryFileInputStream.Factory.create(FileInputStream(file), filePath)

                val mimeType = getMimeTypeForUrl(path)

                // return a response
                WebResourceResponse(mimeType, null, stream)
            } catch (e: Exception) {
                pathListener.onError(e)
                // Null tells the loader this path was not handled.
                null
            }
        }
}

/**
 * True when file is baseDir itself or anywhere below it, found by walking up the parents.
 */
private fun isInsideDir(file: File, baseDir: File): Boolean {
    var current: File? = file
    while (current != null) {
        if (current == baseDir) return true
        current = current.parentFile
    }
    return false
}

/**
 * "game/INDEX.HTML" gives "html"; ENGLISH lowercasing avoids locale-specific case rules.
 */
private fun getMimeTypeForUrl(url: String): String {
    // Find the last index of '.' in the url
    val index = url.lastIndexOf('.')

    // If there's no extension, default to application/octet-stream
    if (index < 0) return "application/octet-stream"

    // Extract the extension from the url
    val extension = url.substring(index + 1).lowercase(Locale.ENGLISH)

    // Lookup the MIME type using the extension in the map
    return GameServerMimeType.mimeTypes[extension]
        ?:
        // Default to application/octet-stream if no match is found
        "application/octet-stream"
}
