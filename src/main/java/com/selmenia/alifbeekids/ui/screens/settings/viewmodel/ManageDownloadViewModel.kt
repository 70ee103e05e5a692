/*
 * Lists the downloaded activities stored in the database, tracks which ones the user has checked
 * and their combined size, and deletes the checked ones from both the database and the external
 * directory. getGames loads the list at startup and again after every deletion, which also clears
 * the selection. handleEvent turns UI events into state copies or one-shot effects. A delete
 * request goes straight to deleteGames when the stored setting says to skip the prompt, and
 * otherwise first raises a confirmation modal. Playing a game looks up its sub-category activity
 * and emits either a play effect or an error fetch state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.screens.settings.manageDownloads.ManageDownloadsListState
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.deleteOldGameWithAllVersions
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ManageDownloadViewModel @Inject constructor(
    private val databaseRepo: DatabaseRepo, private val dataStoreManager: DataStoreManager,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<ManageDownloadContract.Event, ManageDownloadContract.State, ManageDownloadContract.Effect>(
    analyticsUtils, ManageDownloadContract.State()
) {

    init {
        viewModelScope.launch {
            getGames()
        }
    }

    private suspend fun getGames() {
        // The database read runs on the IO dispatcher, while the state update below runs back on
        // the view model scope's dispatcher.
        val allDownloadedActs = withContext(Dispatchers.IO) {
            databaseRepo.getAllActivities()
        }
        var totalSize = 0f
        allDownloadedActs.forEach {
            totalSize += it.sizeInMb
        }
        // Formatting with English symbols keeps a dot as the decimal separator, so toFloat can
        // parse the result under any device locale. For example, 12.34 + 5.0 gives "17.3" and then
        // 17.3f.
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        val formattedTotal = df.format(totalSize).toFloat()
        // The selection flags are reset here because the reloaded list replaces any checked copies
        // held before.
        setState {
            copy(
                games = allDownloadedActs,
                totalSize = formattedTotal,
                allSelected = false,
                selectedSize = 0.0f,
                selectedCount = 0,
                gameListUiState = if (allDownloadedActs.isEmpty()) ManageDownloadsListState.EmptyList else ManageDownloadsListState.NotEmptyList
            )
        }
    }

    override fun handleEvent(event: ManageDownloadContract.Event) {
        // The snapshot is taken once and read only by the OnGameClick branch.
        val currentState = uiState.value
        when (event) {
            ManageDownloadContract.Event.OnSelectAll -> {
                setState {
                    // Toggling flips every item to the same value. The selected size reuses the
                    // already rounded totalSize instead of summing again.
                    val newAllSelectedValue = !allSelected
                    val newList = games?.map { item ->
                        item.copy(isChecked = newAllSelectedValue)
                    }
                    val newSelectedSize =
                        if (newAllSelectedValue) totalSize else 0f
                    val newSelectedCount =
                        if (newAllSelectedValue) games?.size ?: 0 else 0
                    copy(
                        games = newList,
                        allSelected = newAllSelectedValue,
                        selectedSize = newSelectedSize,
                        selectedCount = newSelectedCount
                    )
                }
            }

            is ManageDownloadContract.Event.OnGameClick -> {
                // The size and count are recomputed from every checked item on each click, not
                // adjusted by the clicked item alone.
                var size = 0.0
                var count = 0
                val newList =
                    currentState.games?.mapIndexed { index, item ->
                        if (index == event.gameIndex) {
                            item.copy(isChecked = !item.isChecked)
                        } else item
                    }
                newList?.forEach {
                    if (it.isChecked) {
                        size += it.sizeInMb
                        count++
                    }
                }
                val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
                val selectedSize = df.format(size).toFloat()

                // This is true only for a non-empty list with every item checked. For example, 3
                // of 3 checked gives true, 2 of 3 gives false, and an empty or null list gives
                // false.
                val newAllSelectedValue: Boolean =
                    newList?.isNotEmpty() == true && count == newList.size
                setState {
                    copy(
                        games = newList,
                        allSelected = newAllSelectedValue,
                        selectedSize = selectedSize,
                        selectedCount = count
                    )
                }
            }

            is ManageDownloadContract.Event.OnDeleteClick -> {
                viewModelScope.launch {
                    // first() reads the current settings once and does not keep collecting.
                    val settings = dataStoreManager.settingsData.first()
                    if (settings.notShowAgainDeleteMsg) {
                        deleteGames(event.externalDir)
                    } else setEffect {
                        ManageDownloadContract.Effect.ShowDeleteModal
                    }
                }
            }

            is ManageDownloadContract.Event.OnDeleteModalClick -> {
                viewModelScope.launch {
                    // The preference write runs in its own coroutine, so deletion below does not
                    // wait for it.
                    dataStoreManager.setNotShowAgainDeleteMsg(event.notShowAgain)
                }
                deleteGames(event.externalDir)
            }

            // This returns a loading or error fetch state to idle once the UI has handled it.
            ManageDownloadContract.Event.ResetFetchState -> {
                setState { copy(fetchState = ManageDownloadContract.FetchState.NoFetch) }
            }

            is ManageDownloadContract.Event.OnGamePlayClicked -> {
                onGamePlayClicked(event.game)
            }
        }
    }

    private fun onGamePlayClicked(game: SavedAct) {
        viewModelScope.launch {
            getSubCatAct(game)
        }
    }

    private suspend fun getSubCatAct(game: SavedAct) {
        // The loading state is set before the lookup so the UI can show progress while the IO call
        // runs.
        setState {
            copy(fetchState = ManageDownloadContract.FetchState.IsLoading(true))
        }
        val subCatAct = withContext(Dispatchers.IO) {
            databaseRepo.getSubCatActByActivityId(game.id)
        }
        // A null result from the repository means the activity could not be played, and the screen
        // gets an error state instead of an effect.
        if (subCatAct != null) {
            setState {
                copy(fetchState = ManageDownloadContract.FetchState.NoFetch)
            }
            setEffect { ManageDownloadContract.Effect.PlayGame(subCatAct) }
        } else {
            setState {
                copy(
                    fetchState = ManageDownloadContract.FetchState.ActivityLoadError("failed_load_activity")
                )
            }
        }
    }

    private fun deleteGames(externalDir: File) {
        viewModelScope.launch {
            // The list is read when the coroutine runs, and only the items whose isChecked is true
            // are removed.
            val gamesToDelete = uiState.value.games.orEmpty()
            gamesToDelete.forEach { game ->
                if (game.isChecked) {
                    withContext(Dispatchers.IO) {
                        // Each checked game loses its database row first and then its files, which
                        // are passed to the helper as the directory path and the id as text.
                        databaseRepo.deleteActById(game.id)
                    }
                    deleteOldGameWithAllVersions(externalDir.absolutePath, game.id.toString())
                }
            }
            // The effect is sent only after every checked game has been processed.
            setEffect { ManageDownloadContract.Effect.ResetSyllabus }
            // reload the remaining games
            getGames()
        }
    }
}
