/*
 * Fetches the selected child's syllabus using the stored token and saves a successful body to the
 * database on the IO dispatcher. It then starts background downloads of each category's sound.
 * invoke reads the current user and settings snapshots from the data store, calls the repository,
 * persists, and only then launches the downloads. An error result is never returned; it is thrown
 * as a CancellationException carrying its error key.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.SettingsData
import com.selmenia.alifbeekids.datastore.UserData
import com.selmenia.alifbeekids.di.AppDispatcher
import com.selmenia.alifbeekids.di.Dispatcher
import com.selmenia.alifbeekids.utils.downloader.FileDownloader
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetSyllabusUseCase @Inject constructor(
    private val syllabusRepo: SyllabusRepo,
    val databaseRepo: DatabaseRepo,
    private val fileDownloader: FileDownloader,
    @Dispatcher(AppDispatcher.IO) private val ioDispatcher: CoroutineDispatcher,
    private val dataStoreManager: DataStoreManager
) {

    private fun getUserData(): Flow<UserData> {
        return dataStoreManager.userData
    }

    private fun getSettingsData(): Flow<SettingsData> {
        return dataStoreManager.settingsData
    }

    suspend operator fun invoke(): BaseRes<SyllabusRes> {
        val token = getUserData().first().token
        val selectedChildId = getSettingsData().first().selectedChildId
        val baseRes = syllabusRepo.syllabus(token, selectedChildId, null)
        (baseRes as? BaseRes.Body)?.body?.let { syllabusBody ->
            withContext(ioDispatcher) {
                // This write is awaited, so the syllabus is stored before downloads start and
                // before invoke returns.
                databaseRepo.setSyllabus(syllabusBody)
            }

            // download
            downloadAudioAssets(syllabusBody.categories.map { it.sound })
        }
        if (baseRes is BaseRes.Error)
            // The error key travels as the exception message, so callers must catch it to read it.
            throw CancellationException(baseRes.errorKey)
        return baseRes
    }

    private fun downloadAudioAssets(assets: List<String>) {
        // The scope is not tied to the caller, so invoke returns without waiting for downloads,
        // and cancelling the caller does not stop them.
        val scope = CoroutineScope(ioDispatcher)
        scope.launch {
            fileDownloader.setDestDirName("Assets").downloadFiles(assets)
        }
    }
}
