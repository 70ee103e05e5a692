/*
 * Lists locally saved activities and deletes the selected ones, removing both their database rows
 * and their files on external storage. The list is loaded on mApiDispatcher and handed to the main
 * thread through postValue.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmenia.alifbeekids.datalayer.room.deleteActById
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getAllActivities
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel
import com.selmenia.alifbeekids.utils.deleteOldGameWithAllVersions
import com.selmenia.alifbeekids.utils.setShouldResetSyllabusNav
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageDownloadsViewModel : BaseViewModel() {

    private val _gamesList =
        MutableLiveData<List<SavedActivityEntity?>?>()
    val gamesList: LiveData<List<SavedActivityEntity?>?> = _gamesList

    fun getGames() {
        CoroutineScope(mApiDispatcher).launch {
            val list = withContext(mApiDispatcher) {
                getAllActivities()
            }
            _gamesList.postValue(list)
        }
    }

    /**
     * Each game is deleted by id from the database and then from externalDir. An empty list still
     * resets syllabus navigation and reloads the list.
     */
    fun deleteGames(games: List<SavedActivityEntity>, externalDir: File) {
        CoroutineScope(mApiDispatcher).launch {
            games.forEach {
                deleteActById(it.id)
                deleteOldGameWithAllVersions(externalDir.absolutePath, it.id.toString())
            }
            setShouldResetSyllabusNav()
            // Reloads the list so observers see the remaining games.
            getGames()
        }
    }

}
