/*
 * Runs a screen of test games: it loads the game list when created, sorts or filters that list on
 * request, and opens a game once its assets at the current version are on disk. UI events arrive
 * through handleEvent, every change is a setState copy of State, and navigation goes out as a
 * GoToGame effect. testGames holds the loaded list and is only set on load, while sortedGames is
 * the list derived from it by sorts and category picks. Opening a game checks the database, then
 * fetches a URL, downloads, records the download and navigates. fetchState carries loading and
 * error states, and an error stays until OnErrorDismissed.
 */
package com.selmenia.alifbeekids.ui.screens.testGames.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.common.DownloadableGame
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.Effect
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.Event
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FetchState.DownloadGameError
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FetchState.FetchGameList
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FetchState.FetchGameUrl
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FetchState.IsLoading
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FetchState.NoFetch
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FilterState
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.Filters
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.State
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.TestGame
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import com.selmenia.alifbeekids.utils.deleteAllOldGamesDir
import com.selmenia.alifbeekids.utils.downloader.DownloadErrorType
import com.selmenia.alifbeekids.utils.downloader.FileDownloader
import com.alifbee.assetdownloader.Progress
import java.text.SimpleDateFormat
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TestGamesViewModel @Inject constructor(
    private val syllabusRepo: SyllabusRepo,
    private val databaseRepo: DatabaseRepo,
    private val fileDownloader: FileDownloader,
    private val dataStoreManager: DataStoreManager,
    private val audioHelper: AudioHelper,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<Event, State, Effect>(analyticsUtils, State()) {
    /**
     * Loading starts at construction, so the list request runs once for each ViewModel instance.
     */
    init {
        getActivities()
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnGameClicked -> getDownloadedAct(
                event.act,
                event.dirPath,
                event.oldDirPath
            )

            is Event.OnFilterClicked -> {
                // Only Name, Syllabus and Updated sort here; Categories is handled by
                // OnFilterCatClicked, and Id and Thumbs do nothing.
                when (event.filters) {
                    Filters.Id -> {}
                    Filters.Name -> sortByName()
                    Filters.Categories -> {}
                    Filters.Syllabus -> sortBySyllabusIds()
                    Filters.Updated -> sortByDate()
                    Filters.Thumbs -> {}
                }
            }

            Event.OnErrorDismissed -> onErrorDismissed()
            is Event.OnFilterCatClicked -> sortByCatName(
                event.catName
            )

            is Event.OnGenderChanged -> setState { copy(isMale = event.isMale) }
            is Event.OnMusicChanged -> setState { copy(withMusic = event.withMusic) }

            // Only plays the victory sound; no state changes.
            Event.OnGameFinished -> {
                audioHelper.playAudioFromResources(R.raw.victory)
            }
        }
    }


    /**
     * Replaces whichever error state fetchState holds, whether list, URL or download, as well as
     * any loading state.
     */
    private fun onErrorDismissed() = setState {
        copy(fetchState = NoFetch)
    }

    /**
     * Turns the server's 24-hour ISO-like timestamp into a 12-hour display form, so 14:05:09
     * becomes 02:05 PM. Seconds are dropped, and a string that fails to parse is returned
     * unchanged.
     */
    private fun formattedUpdatedAtDate(strDate: String): String {
        var updated: String = strDate
        try {
            // DateFormat.parse(String) needs only the start of the text to match, so trailing
            // parts after the seconds do not cause a failure.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH)
            val date = sdf.parse(strDate)
            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm a",Locale.ENGLISH)
            updated = date?.let { formatter.format(it) }.toString()
        } catch (e: Exception) {
            updated = strDate
        }
        return updated

    }


    /**
     * Sets IsLoading before launching, so the screen shows loading until one of the branches below
     * replaces fetchState.
     */
    private fun getActivities() {
        setState { copy(fetchState = IsLoading(true)) }
        viewModelScope.launch {
            // first() takes the current stored value of each flow and does not keep collecting.
            val childId = dataStoreManager.settingsData.first().selectedChildId
            val token = dataStoreManager.userData.first().token
            val activities = syllabusRepo.testActivities(token)
            if (activities is BaseRes.Body) {
                activities.body?.let { body ->
                    val acts =
                        body.map { game ->
                            TestGame(
                                activityId = game.activityId,
                                assetsVer = game.assetsVer,
                                collectionActivityId = game.collectionActivityId,
                                fileName = game.fileName,
                                updatedAt =formattedUpdatedAtDate(game.updatedAt),
                                iconPath = game.iconPath,
                                collectionName = game.collectionName,
                                categoryOrder = game.categoryOrder,
                                collectionOrder = game.collectionOrder,
                                activityOrder = game.activityOrder,
                                portraitGame = game.activityMeta.screenMode == ActivityScreenMode.Portrait,
                            )
                        }
                    // Both lists start out the same, so sorts and category picks have the full
                    // list to work from.
                    setState {
                        copy(
                            fetchState = NoFetch,
                            selectedChildId = childId,
                            testGames = acts,
                            sortedGames = acts,
                            categoriesList = acts.map { act -> act.collectionName }.distinct()
                        )
                    }
                }
            }
            if (activities is BaseRes.Error) {
                // errorKey is kept in the state so the screen can show which failure happened.
                setState { copy(fetchState = FetchGameList(activities.errorKey)) }
            }
        }
    }

    // Choosing the active filter again switches it to descending order
    private fun sortByName() {
        // Sorts work on sortedGames, so after a category pick only that category is reordered.
        // Three picks in a row go ascending, descending, then ascending again, because the third
        // pick finds SelectedDesc.
        val condition = uiState.value.currentFilter == Filters.Name
                && uiState.value.currentFilterState != FilterState.SelectedDesc
        if (condition) {
            // Case is ignored, so "ball" and "Apple" sort as Apple, ball. Descending puts games
            // with a null fileName after all the named ones.
            val comparator = compareByDescending<TestGame, String?>(nullsFirst(String.CASE_INSENSITIVE_ORDER)) { it.fileName }
            setState {
                copy(
                    sortedGames = sortedGames.sortedWith(comparator),
                    currentFilter = Filters.Name,
                    currentFilterState = FilterState.SelectedDesc
                )
            }
        } else {
            // Ascending order keeps a null fileName at the end.
            val comparator = compareBy<TestGame, String?>(nullsLast(String.CASE_INSENSITIVE_ORDER)) { it.fileName }
            setState {
                copy(
                    sortedGames = sortedGames.sortedWith(comparator),
                    currentFilter = Filters.Name,
                    currentFilterState = FilterState.Selected
                )
            }
        }
    }

    /**
     * The first pick sorts ascending by category, then collection, then activity order; a repeated
     * pick reverses it.
     */
    private fun sortBySyllabusIds() {
        val condition = uiState.value.currentFilter == Filters.Syllabus
                && uiState.value.currentFilterState != FilterState.SelectedDesc
        if (condition) {
            // Here 0 is compared as the smallest value, so after reversing, games with order 0
            // fall after those with order 2 or 1 that share the earlier keys.
            setState {
                copy(
                    sortedGames = sortedGames.sortedWith(
                        compareBy<TestGame>(
                            { it.categoryOrder },
                            { it.collectionOrder },
                            { it.activityOrder }
                        )
                    ).reversed(),
                    currentFilter = Filters.Syllabus,
                    currentFilterState = FilterState.SelectedDesc
                )
            }
        } else {
            // An order of 0 counts as unset and is sorted last
            val comparator = compareBy<TestGame, Int?>(nullsLast(naturalOrder())) {
                // Example: category orders 2, 0 and 1 sort as 1, 2, 0.
                it.categoryOrder.takeIf { id -> id != 0 }
            }.thenBy(nullsLast(naturalOrder())) {
                it.collectionOrder.takeIf { id -> id != 0 }
            }.thenBy(nullsLast(naturalOrder())) {
                it.activityOrder.takeIf { id -> id != 0 }
            }
            setState {
                copy(
                    sortedGames = sortedGames.sortedWith(comparator),
                    currentFilter = Filters.Syllabus,
                    currentFilterState = FilterState.Selected
                )
            }
        }
    }

    /**
     * Filters the whole testGames list, so a category chosen after another one is picked from all
     * games; testGames is never changed.
     */
    private fun sortByCatName(catName: String) {
        setState {
            // "UNLISTED" selects the games without a collection
            val filteredGames = testGames.filter { game ->
                if (catName == "UNLISTED") {
                    // Matches only an empty name, the same value the category list holds for such
                    // games.
                    game.collectionName.isEmpty()
                } else {
                    game.collectionName == catName
                }
            }
            // Only the current filter is recorded, so a later sort sorts just this subset.
            copy(
                sortedGames = filteredGames,
                currentFilter = Filters.Categories,
                currentFilterState = FilterState.Selected
            )
        }
    }

    /**
     * The first pick sorts descending and a repeated pick sorts ascending. Both compare the
     * dates the formatted updatedAt strings stand for.
     */
    private fun sortByDate() {
        // The first pick fails this check and takes the descending branch; a second pick sorts
        // ascending and stores SelectedDesc.
        val condition = uiState.value.currentFilter == Filters.Updated
                && uiState.value.currentFilterState != FilterState.SelectedDesc
        if (condition) {
            setState {
                copy(
                    sortedGames = sortedGames.sortedBy { updatedAtTime(it) },
                    currentFilter = Filters.Updated,
                    currentFilterState = FilterState.SelectedDesc
                )
            }
        } else {
            setState {
                copy(
                    sortedGames = sortedGames.sortedByDescending { updatedAtTime(it) },
                    currentFilter = Filters.Updated,
                    currentFilterState = FilterState.Selected
                )
            }
        }
    }

    /**
     * Parses the display form written by formattedUpdatedAtDate, so seconds are lost and games
     * updated within the same minute compare equal. Any failure turns into null.
     */
    private fun updatedAtTime(game: TestGame) =
        runCatching { SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH).parse(game.updatedAt) }.getOrNull()

    /**
     * A stored copy counts only if its version equals assetsVer; any other version or no record at
     * all leads to a fresh URL request and download.
     */
    private fun getDownloadedAct(activity: TestGame, gamePath: String, oldGamePath: String?) {
        setState { copy(fetchState = IsLoading(true)) }
        viewModelScope.launch {
            val downloadedAct =
                withContext(Dispatchers.IO) { databaseRepo.getDownloadedActById(activity.activityId) }
            if (downloadedAct != null && downloadedAct.actVersion == activity.assetsVer) {
                setState { copy(fetchState = NoFetch, selectedGame = activity) }
                // The portrait flag lets the target screen choose its orientation.
                setEffect { Effect.GoToGame(activity.portraitGame) }
            } else {
                getActivityUrl(activity, gamePath, oldGamePath)
            }
        }
    }

    /**
     * Runs inside the coroutine started by getDownloadedAct, so the loading state set there stays
     * until the download callback or the error branch changes it.
     */
    private suspend fun getActivityUrl(
        activity: TestGame,
        gamePath: String,
        oldGamePath: String?
    ) {
        val token = dataStoreManager.userData.first().token
        val activityUrl = syllabusRepo.activityUrl(token, activity.activityId)
        if (activityUrl is BaseRes.Body) {
            // A body holding null does nothing here, so fetchState stays loading.
            activityUrl.body?.let { downloadGame(activity, it.activityUrl, gamePath, oldGamePath) }
        }
        if (activityUrl is BaseRes.Error) {
            setState { copy(fetchState = FetchGameUrl(activityUrl.errorKey)) }
        }
    }

    private fun downloadGame(
        activity: TestGame,
        gameUrl: String,
        gamePath: String,
        oldGamePath: String?,
    ) {
        // The old directory is deleted before the download starts, so its contents are gone even
        // if the new download fails.
        oldGamePath?.let { deleteAllOldGamesDir(it) }
        // Setup calls return the downloader itself, and the directory and destination name must be
        // set before downloadGame reads them.
        fileDownloader
            .setDirPath(gamePath)
            .setDestDirName("activities", defaultPath = false)
            .downloadGame(
                DownloadableGame(
                    gameId = activity.activityId.toString(),
                    gameVer = activity.assetsVer.toString(),
                    fileName = activity.fileName,
                    downloadUrl = gameUrl,
                ),
                object : FileDownloader.DownloadCallback {
                    // Start and progress are ignored, so the screen only shows the loading state
                    // until the download ends.
                    override fun onStart() {}
                    override fun onProgress(progress: Progress) {}
                    override fun onDownloaded(fileSizeInMB: Float) {
                        // The database write is launched on its own coroutine, so navigation below
                        // does not wait for it.
                        insertSavedAct(activity, fileSizeInMB)
                        setState { copy(fetchState = NoFetch, selectedGame = activity) }
                        setEffect { Effect.GoToGame(activity.portraitGame) }
                    }

                    override fun onError(type: DownloadErrorType, exception: Exception) {
                        setState {
                            // The same fixed key is used whatever the error type or exception is.
                            copy(fetchState = DownloadGameError("download_error"))
                        }

                    }
                }
            )
    }

    /**
     * Saves the id and assets version that getDownloadedAct compares later, so the next open of
     * the same version skips the download. The record always starts with isChecked set to false.
     */
    fun insertSavedAct(activity: TestGame, fileSize: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepo.insertActivities(
                arrayOf(
                    SavedAct(
                        id = activity.activityId,
                        actVersion = activity.assetsVer,
                        thumbUrl = activity.iconPath,
                        sizeInMb = fileSize,
                        isChecked = false
                    )
                )
            )
        }
    }
}
