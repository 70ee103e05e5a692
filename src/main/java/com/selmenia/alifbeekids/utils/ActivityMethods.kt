/*
 * Handles activity archives on disk: extracts password-protected zips with zip4j and deletes them,
 * removes entries under an "activities" folder, and sums folder sizes, with all deletions going
 * through deleteFile's escalating retries.
 */
package com.selmenia.alifbeekids.utils

import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

/**
 * Needs a dot: "game.bin" becomes "game.zip"; without one lastIndexOf gives -1 and substring
 * throws.
 */
fun modifyExtension(fileName: String): String {
    return fileName.substring(
        startIndex = 0,
        endIndex = fileName.lastIndexOf(".")
    ) + ".zip"
}

fun createExtractZipFile(
    dirName: String,
    fileName: String,
    destination: String
) {
    val zipFilePath = File(dirName + File.separator + fileName)
    extractZipWithPassword(zipFilePath, destination)

}

fun extractZipWithPassword(file: File, distension: String) {
    try {

        val zipFilePath = file.absolutePath
        // The password is a fixed prefix followed by the archive name without its extension.
        val password =
            "ZIP_PASSWORD_PREFIX_PLACEHOLDER" + getFileNameWithoutExtension(file)

        val zip: ZipFile = ZipFile(zipFilePath, password.toCharArray())
        zip.extractAll(distension)
        deleteFile(file)
    } catch (zipException: ZipException) {
        // The archive is removed on failure as well as on success, and the zip4j error is then
        // rethrown.
        deleteFile(file)
        throw zipException
    }
}

fun getFileNameWithoutExtension(file: File): String {
    return file.name.substring(
        0,
        file.name.lastIndexOf(".")
    )
}

fun getFileWithoutAssetVer(file: File): String {
    // Takes everything before the first underscore, so "12_3.zip" gives "12"; a name without an
    // underscore is returned whole.
    return file.name.substringBefore('_')
}

fun deleteFile(file: File): Boolean {
    // Starts true, so a missing file counts as deleted; each fallback runs only while the entry
    // still exists.
    var deleted = true
    if (file.exists()) {
        deleted = file.delete()
    }
    if (!deleted || file.exists()) {
        deleted = file.canonicalFile.delete()
    }
    if (!deleted || file.exists()) {
        deleted = file.deleteRecursively()
    }
    return deleted
}

fun deleteAllOldGamesDir(oldDir: String) {
    val dirPath = File(oldDir + File.separator + "activities" + File.separator)
    dirPath.listFiles()?.let { files ->
        if (files.isNotEmpty()) {
            for (file in files) {
                deleteFile(file)
            }
        }
    }
}

fun deleteOldGameWithAllVersions(externalDirPath: String, gameId: String) {
    val dirPath = File(externalDirPath + File.separator + "activities" + File.separator)
    // Every version of the activity matches, e.g. "12_3" and "12_4" for gameId "12".
    dirPath.listFiles()?.filter {
        getFileWithoutAssetVer(it) == gameId
    }?.let { files ->
        if (files.isNotEmpty()) {
            for (file in files) {
                deleteFile(file)
            }
        }
    }
}

fun File.folderSize(): Long {
    var length: Long = 0
    try {
        listFiles()?.let { files ->
            for (file in files) {
                length += if (file.isFile)
                    file.length()
                else
                    file.folderSize()
            }
        }
    } catch (e: Exception) {
        // return the size counted so far
    }
    return length
}
