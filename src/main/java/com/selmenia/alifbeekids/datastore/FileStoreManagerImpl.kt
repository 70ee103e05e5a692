/*
 * Stores the parent-area and our-apps objects as JSON files, one file per kind, in a folder under
 * the app's internal files directory. Setters serialize with Gson through a Sentry-instrumented
 * writer. Getters read and parse the file again on every access, so nothing is cached in memory.
 * Write errors are printed and then dropped, and any read error yields null, so a getter returns
 * null before the first write.
 */
package com.selmenia.alifbeekids.datastore

import android.content.Context
import com.selmenia.alifbeekids.datamodule.domain.general.OurApps
import com.selmenia.alifbeekids.datamodule.domain.general.ParentAreaLang
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject

class FileStoreManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : FileStoreManager {

    override val homeParentAreaData: ParentAreaLang?
        get() = readJsonFile(HOME_PARENT_AREA_FILE)

    override val outAppsData: OurApps?
        get() = readJsonFile(OUR_APPS_FILE)

    override fun setHomeParentAreaData(parentAreaData: ParentAreaLang) {
        writeJsonFile(HOME_PARENT_AREA_FILE, parentAreaData)
    }

    override fun setOurAppsData(ourApps: OurApps) {
        writeJsonFile(OUR_APPS_FILE, ourApps)
    }

    private fun <T> writeJsonFile(fileName: String, data: T, gson: Gson = Gson()) {
        val folderPath = "${context.filesDir.absolutePath}${File.separator}$OFFLINE_FOLDER"
        val folder = File(folderPath)
        // Only writes create the folder; a read before any write just fails and returns null.
        if (!folder.exists() || !folder.isDirectory) folder.mkdirs()

        val file = File(folder, fileName)
        try {
            SentryFileWriter(file).use { writer ->
                gson.toJson(data, writer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * T is reified, so the Gson call can use T::class.java, and each getter's declared type picks
     * the class that gets parsed.
     */
    private inline fun <reified T> readJsonFile(fileName: String, gson: Gson = Gson()): T? {
        val folderPath = "${context.filesDir.absolutePath}${File.separator}$OFFLINE_FOLDER"
        return try {
            val file = File(folderPath, fileName)
            val inputStream = SentryFileInputStream.Factory.create(FileInputStream(file), file)

            val jsonString = inputStream.bufferedReader().use { it.readText() }
            gson.fromJson(jsonString, T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Folder name under filesDir; both JSON files sit directly inside it.
         */
        private const val OFFLINE_FOLDER = "json_data"
        private const val OUR_APPS_FILE = "our_apps.json"
        private const val HOME_PARENT_AREA_FILE = "home_parent_area.json"
    }
}
