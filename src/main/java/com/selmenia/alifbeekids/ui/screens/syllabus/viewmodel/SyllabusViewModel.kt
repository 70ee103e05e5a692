/*
 * Drives the syllabus screen: it loads categories and sub-categories from the local database,
 * picks the active child, and runs the activity flow of opening, downloading games, finishing and
 * reporting progress. Screen events come in through handleEvent, and each handler either updates
 * the shared State with setState or emits a one-shot Effect for navigation and dialogs. Most work
 * runs in viewModelScope coroutines that read the current settings and user data once, through
 * settingsWithUserData.first(), before they call a repository. The selected sub-category activity
 * in State is the anchor for the later steps: download, error, finish and cancel handlers all read
 * it, so OnSubCatActClicked must arrive before them. Finishing an activity changes the loaded
 * sub-category objects in place, then submits progress to the server, writes the local database
 * and sends analytics, in that order.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressReq
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.common.DownloadableGame
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialogType
import com.selmenia.alifbeekids.ui.screens.syllabus.game.DownloadingGame
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.FetchState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.NextActivity
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.setAnimState as showAnimHint
import com.selmenia.alifbeekids.utils.deleteAllOldGamesDir
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import com.selmenia.alifbeekids.utils.downloader.DownloadErrorType
import com.selmenia.alifbeekids.utils.downloader.FileDownloader
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.alifbee.assetdownloader.Progress
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SyllabusViewModel @Inject constructor(
    private val analyticsUtils: AnalyticsUtils,
    private val syllabusRepo: SyllabusRepo,
    internal val userRepo: UserRepo,
    internal val databaseRepo: DatabaseRepo,
    private val childrenHelper: ChildrenHelper,
    languageUtils: LanguageUtils,
    private val fileDownloader: FileDownloader,
    internal val dataStoreManager: DataStoreManager,
) : BaseViewModel<Event, State, Effect>(
    analyticsUtils,
    State(currentLocale = languageUtils.locale, children = childrenHelper.getChildren())
) {

    @Inject
    lateinit var audioHelper: AudioHelper

    /**
     * Hot copy of the stored user data for the UI; it starts as null and keeps the upstream
     * collected for 5 seconds after the last subscriber leaves, so a quick configuration change
     * does not restart it.
     */
    val userData = dataStoreManager.userData.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        null
    )

    /**
     * True only while the stored payment status is Premium, and false until the first payment
     * value arrives.
     */
    val isPremium = dataStoreManager.paymentData.map { it.paymentStatus == PaymentStatus.Premium }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        false
    )

    /**
     * Cold flow, so each first() call waits until both stores have emitted once and then returns a
     * settings-to-user pair. The handlers below take the selected child id from the first part and
     * the token and session id from the second.
     */
    private val settingsWithUserData = dataStoreManager.settingsData.combine(
        dataStoreManager.userData
    ) { settings, user ->
        settings to user
    }

    /**
     * Created on first use and then reused, so a single trace instance serves every download and
     * every loading phase of this view model.
     */
    private val downloadTrace by lazy { analyticsUtils.createDownloadActTrace() }
    private val loadingTrace by lazy { analyticsUtils.createLoadingActTrace() }

    init {
        // Each loader starts its own coroutine, so their results can reach State in any order.
        getAllDate()
    }

    private fun getAllDate() {
        setSelectedChild()
        getCategories()
        checkDeepLink()
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnActivityClosed -> {
                // The cancel event is sent off the main thread because it reads three database
                // rows before reporting; fromSubCatScreen is coded as 0 and anything else as 1.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        sendFirebaseEventActivityCanceled(
                            uiState.value.selectedSubCatAct?.id,
                            if (event.fromSubCatScreen) 0 else 1,
                            event.elapsedTimeInSec
                        )
                    }
                }
            }

            is Event.OnActivityLoading -> onActivityLoading(event.loading)
            is Event.OnActivityClick -> onActivityClick(event.act)
            is Event.OnCategoryClick -> onCategoryClick(event.category)
            is Event.OnCategoryTypeClick -> setState {
                copy(
                    categoryType = event.category
                )
            }

            is Event.OnRetryDownloadGame -> downloadGame(
                uiState.value.selectedSubCatAct ?: return,
                event.gameUrl,
                event.dirPath,
                event.oldDirPath
            )

            is Event.OnGameError -> uiState.value.selectedSubCatAct?.let { act ->
                onGameError(
                    errorMsg = event.gameError.errorMsg,
                    sentryErrTag = event.gameError.sentryErrTag,
                    actId = act.activityId
                )
            }

            is Event.OnDownloadGame -> {
                // Only one download runs at a time: a non-null downloadingGame, set as soon as a
                // download starts, makes repeated OnDownloadGame events do nothing.
                if (uiState.value.selectedSubCatAct != null && uiState.value.downloadingGame == null) {
                    getGameUrlWithDownload(
                        uiState.value.selectedSubCatAct ?: return,
                        event.dirPath,
                        event.oldDirPath
                    )
                }
            }

            Event.OnErrorDismissed -> onErrorDismissed()
            // A started game ends the loading phase, which stops the loading trace.
            Event.OnGameStarted -> onActivityLoading(false)
            Event.OnVideoError -> uiState.value.selectedSubCatAct?.let { onVideoError(it.activityId) }
            Event.ResetLimitedDialogType -> setState { copy(limitedDialogType = LimitedDialogType.Non) }
            Event.OnHintClick -> onHintClick()
            is Event.OnVideoEnd -> submitActivity(event.elapsedTimeInSec, event.fromSubCatScreen)
            is Event.SetAnimState -> setAnimState(event.animState)
            is Event.OnSubCatActClicked -> setState {
                copy(
                    selectedSubCatAct = event.subCatAct
                )
            }

            is Event.OnGameFinished -> submitActivity(event.elapsedTimeInSec, event.fromSubCatScreen)
            is Event.OnGameLevelFinished -> submitGameLevelProgress(
                event.elapsedTimeInSec,
                event.fromSubCatScreen,
                event.fromPathCat
            )
        }
    }

    /**
     * The anim state is written at once and the hint follows from a separate coroutine.
     */
    private fun setAnimState(animState: AnimState) {
        setState {
            copy(animState = animState)
        }
        // The hint is set in a later coroutine (SetAnimState.kt), so it lands after the anim state
        // change; a hint already seen is not shown again.
        viewModelScope.launch { showAnimHint(animState) }
    }

    /**
     * Marks the visible hint as seen and then moves past the intro: from FirstLoop it shows the
     * Path tab, and from SecondLoop the Free tab. In any other anim state only the seen flag is
     * stored.
     */
    private fun onHintClick() {
        viewModelScope.launch {
            when (uiState.value.hintType) {
                HintType.Activities -> dataStoreManager.setHintSeen(HintType.Activities)
                HintType.Academic -> dataStoreManager.setHintSeen(HintType.Academic)
                else -> Unit
            }
            if (uiState.value.animState == AnimState.FirstLoop)
                setState {
                    copy(
                        animState = AnimState.Transition,
                        categoryType = CategoryTypeEnum.Path,
                        hintType = null
                    )
                }
            else if (uiState.value.animState == AnimState.SecondLoop)
                setState {
                    copy(
                        animState = AnimState.Transition,
                        categoryType = CategoryTypeEnum.Free,
                        hintType = null
                    )
                }
        }
    }

    /**
     * Does nothing when no activity is selected. Otherwise true tags the loading trace with the
     * activity id and starts it, and false stops it.
     */
    private fun onActivityLoading(loading: Boolean) {
        uiState.value.selectedSubCatAct?.also { act ->
            if (loading) {
                loadingTrace.putAttribute("activity", act.activityId.toString())
                loadingTrace.start()
            } else {
                loadingTrace.stop()
            }
        }
    }

    /**
     * Checks run in a fixed order: a locked activity always shows the Premium dialog, even when
     * the child's time is also up. The time-limit dialog comes next, and only an unlocked activity
     * with time left gets a navigation effect.
     */
    private fun onActivityClick(act: SubCatAct) {
        viewModelScope.launch {
            val childId = settingsWithUserData.first().first.selectedChildId
            if (!act.unlocked) {
                setState { copy(limitedDialogType = LimitedDialogType.Premium) }
            } else if (childrenHelper.isChildTimeLimitEnded(childId)) {
                setState { copy(limitedDialogType = LimitedDialogType.Time) }
            } else
                setEffect { Effect.ActivityNavigate(act) }
        }
    }

    private fun onErrorDismissed() {
        setState { copy(fetchState = FetchState.NoFetch) }
    }

    /**
     * An empty cached list sends the work to the network fetch. Otherwise the stored child id is
     * looked up, and when it is absent the first child is both persisted and shown, so the stored
     * id and the screen match again.
     */
    private fun setSelectedChild() {
        viewModelScope.launch {
            val childrenList = childrenHelper.getChildren()
            if (childrenList.isEmpty()) {
                fetchChildren()
            } else {
                val oldSelectedId = settingsWithUserData.first().first.selectedChildId
                val selectedChild = childrenList.firstOrNull { it.childId == oldSelectedId }
                if (selectedChild != null) {
                    setState { copy(selectedChild = selectedChild) }
                } else {
                    dataStoreManager.setUserChildrenData(childrenList.first())
                    setState { copy(selectedChild = childrenList.first()) }
                }
            }
        }
    }

    /**
     * For premium users the dynamic category with slug "free" is dropped; FreeContent is always
     * kept. With no dynamic categories the screen opens on the Path tab, and isAnyCategoryTypeEmpty is true
     * when either list is empty.
     */
    private fun getCategories() {
        setState { copy(fetchState = FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val paymentData = dataStoreManager.paymentData.first()
            val isPremium = paymentData.paymentStatus == PaymentStatus.Premium
            val categories = withContext(Dispatchers.IO) {
                databaseRepo.getDynamicContentNew()
            }
            val dynamicCategories = mutableListOf<CategoryContent.DynamicCategory>()
            val pathCategories = mutableListOf<CategoryContent.PathContent>()
            categories.forEach { category ->
                when (category) {
                    is CategoryContent.DynamicCategory.DynamicContent -> {
                        // Example for a premium user: DynamicContent "free", FreeContent and one
                        // PathContent end up as dynamic = [FreeContent] and path = [PathContent],
                        // so the screen opens on the Free tab and isAnyCategoryTypeEmpty stays
                        // false.
                        if (category.slug == "free" && isPremium) return@forEach
                        dynamicCategories.add(category)
                    }

                    is CategoryContent.DynamicCategory.FreeContent -> dynamicCategories.add(category)
                    is CategoryContent.PathContent -> pathCategories.add(category)
                }
            }
            // This single state update also ends the loading state that was set before the
            // coroutine started.
            setState {
                copy(
                    dynamicCategories = dynamicCategories,
                    pathCategories = pathCategories,
                    fetchState = FetchState.NoFetch,
                    isAnyCategoryTypeEmpty = dynamicCategories.isEmpty() || pathCategories.isEmpty(),
                    categoryType = if (dynamicCategories.isEmpty()) CategoryTypeEnum.Path else CategoryTypeEnum.Free
                )
            }
        }
    }

    /**
     * Consumes a pending app-link action once. "payment" opens payment only for non-premium users;
     * for a premium user it matches none of the other actions, so nothing navigates.
     */
    private fun checkDeepLink() {
        viewModelScope.launch {
            val action = dataStoreManager.appLinkAction.first()
            val isPremiumNow =
                dataStoreManager.paymentData.first().paymentStatus == PaymentStatus.Premium
            if (action.equals("payment", ignoreCase = true) && !isPremiumNow) {
                setEffect { Effect.AppLinkNavigate(NavAfterLock.Payment) }
            } else {
                if (action.equals("customize_curriculum", ignoreCase = true)) {
                    setEffect { Effect.AppLinkNavigate(NavAfterLock.CustomizeCurriculum) }
                } else if (action.equals("limit_time", ignoreCase = true)) {
                    setEffect { Effect.AppLinkNavigate(NavAfterLock.EditChild) }
                } else if (action.equals("manage_downloads", ignoreCase = true)) {
                    setEffect { Effect.AppLinkNavigate(NavAfterLock.ManageDownloads) }
                } else if (action.equals("worksheets", ignoreCase = true)) {
                    setEffect { Effect.AppLinkNavigate(NavAfterLock.Worksheets) }
                } else if (action.equals("music_setting", ignoreCase = true)) {
                    setEffect { Effect.AppLinkNavigate(NavAfterLock.MusicSetting) }
                }
            }
            // The stored action is overwritten whether or not it matched, so the same link is not
            // handled again the next time this view model is created.
            dataStoreManager.setAppLinkAction("")
        }
    }

    private fun fetchChildren() {
        setState { copy(fetchState = FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val (settings, userData) = settingsWithUserData.first()
            val bearer = userData.token
            val selectedChildId = settings.selectedChildId
            // The one-argument fetchChildren(bearer) is a different overload from this method; it
            // runs in the coroutine's own context.
            val resource = withContext(coroutineContext) { fetchChildren(bearer) }
            (resource as? BaseRes.Body)?.body?.also { children ->
                childrenHelper.setChildrenList(children)

                // The stored child id is kept when the server still returns that child; otherwise
                // the first returned child becomes selected and is persisted.
                val selectedChild = children.firstOrNull { it.childId == selectedChildId }
                if (selectedChild == null) {
                    dataStoreManager.setUserChildrenData(children.first())
                    setState {
                        copy(
                            selectedChild = children.first()
                        )
                    }
                } else {
                    setState { copy(selectedChild = selectedChild) }
                }
            }
            // A failed fetch is shown through FetchChildren with the server's error key, and
            // OnErrorDismissed resets it.
            if (resource is BaseRes.Error) {
                setState { copy(fetchState = FetchState.FetchChildren(resource.errorKey)) }
            }
        }
    }

    private fun onCategoryClick(category: Category) = with(category) {
        // Categories without their own sound play the bundled forward pop; the others play their
        // sound through playAudio.
        if (sound.isEmpty())
            audioHelper.playAudioFromResources(R.raw.pop_forward)
        else
            playAudio(sound)
        // Clicking the category that is already open keeps its sub-categories without reloading
        // them, but the navigation effect below is still emitted each time.
        if (id != uiState.value.category.id) {
            setState { copy(category = category, subCats = emptyList()) }
            getSubCategories(id, mode)
        }
        setEffect { Effect.OnSetCategory(mode == CategoryTypeEnum.Path) }
    }

    private fun getSubCategories(catId: Long, catMode: CategoryTypeEnum) {
        setState { copy(fetchState = FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val selectedChildId = settingsWithUserData.first().first.selectedChildId
            val subCats = withContext(Dispatchers.IO) {
                databaseRepo.getSubCatWithActs(catId, selectedChildId)
            }
            // Keeps the loading state up for at least one second, even when the database answers
            // at once.
            delay(1000)
            // index of the first unfinished activity on the path
            var pos = -1
            // Only the first sub-category of a Path category is scanned. Example: finished flags
            // [true, true, false, false] give pos 2, and all finished leaves pos at -1.
            if (catMode == CategoryTypeEnum.Path && subCats.isNotEmpty()) {
                run loop@{
                    subCats.first().activities.forEachIndexed { index, act ->
                        if (!act.finished) {
                            pos = index
                            return@loop
                        }
                    }
                }
            }
            setState { copy(fetchState = FetchState.NoFetch, subCats = subCats, reachedPathIndex = pos) }
        }
    }

    /**
     * Stops whatever is playing before it starts the new sound; failures are printed and never
     * reach the caller.
     */
    private fun playAudio(audioUrl: String) {
        try {
            audioHelper.killMediaPlayer()
            try {
                audioHelper.playAudioFromResources(audioUrl)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the server for the game's current URL and then downloads it. On success the loading
     * state is cleared before downloadGame sets downloadingGame, and on an error FetchGameUrl
     * carries the server's error key.
     */
    private fun getGameUrlWithDownload(
        subCatAct: SubCatAct,
        dirPath: String,
        oldDirPath: String?
    ) {
        setState { copy(fetchState = FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val bearer = settingsWithUserData.first().second.token
            val response = syllabusRepo.activityUrl(bearer, subCatAct.activityId)
            (response as? BaseRes.Body)?.body?.also {
                setState { copy(fetchState = FetchState.NoFetch) }
                downloadGame(subCatAct, it.activityUrl, dirPath, oldDirPath)
            }
            if (response is BaseRes.Error) {
                setState { copy(fetchState = FetchState.FetchGameUrl(response.errorKey)) }
            }
        }
    }

    private fun downloadGame(
        subCatAct: SubCatAct,
        gameUrl: String,
        dirPath: String,
        oldDirPath: String?
    ) {
        // Files from an older version are removed before the new download writes into dirPath.
        if (oldDirPath != null) {
            deleteAllOldGamesDir(oldDirPath)
        }
        downloadTrace.putAttribute("activity", subCatAct.activityId.toString())
        downloadTrace.start()
        // Placeholder progress of 0 out of 1 byte until the first onProgress call reports real
        // sizes.
        setState { copy(downloadingGame = DownloadingGame(1, 0)) }
        // Files go into an "activities" folder under dirPath and are keyed by activity id and
        // version.
        fileDownloader.setDirPath(dirPath)
            .setDestDirName("activities", false)
            .downloadGame(
                DownloadableGame(
                    subCatAct.activityId.toString(),
                    subCatAct.version.toString(),
                    subCatAct.fileName,
                    gameUrl
                ),
                object : FileDownloader.DownloadCallback {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Progress) {
                        setState {
                            copy(
                                downloadingGame = DownloadingGame(
                                    progress.totalBytes,
                                    progress.currentBytes
                                )
                            )
                        }
                    }

                    // A finished download stops the trace, saves the activity locally and records
                    // its version in State.
                    override fun onDownloaded(fileSizeInMB: Float) {
                        downloadTrace.stop()
                        insertDownloadedAct(
                            SavedAct(
                                subCatAct.activityId,
                                subCatAct.version,
                                subCatAct.iconUrl,
                                fileSizeInMB,
                                false
                            )
                        )
                    }

                    // onDownloadError suspends, so it needs a coroutine; it resets downloadingGame
                    // before handling the error.
                    override fun onError(type: DownloadErrorType, exception: Exception) {
                        viewModelScope.launch {
                            onDownloadError(subCatAct, gameUrl, type, exception)
                        }
                    }
                }
            )
    }

    /**
     * Each error type sets Sentry tags with the activity id, reports the exception and emits one
     * effect. NORMAL and DOWNLOAD_HANDLE both emit DownloadError with the URL, and NO_SPACE emits
     * a separate effect that carries no URL.
     */
    internal suspend fun handleDownloadError(
        actId: Long,
        url: String,
        type: DownloadErrorType,
        exception: Exception
    ) {
        when (type) {
            DownloadErrorType.NORMAL -> {
                analyticsUtils.setSentryTag("download_issue", "failed_download")
                analyticsUtils.setSentryTag("Path", "activity_$actId")
                analyticsUtils.sendUserSentryException(exception)
                setEffect { Effect.DownloadError(url) }
            }

            DownloadErrorType.NO_SPACE -> {
                analyticsUtils.setSentryTag("download_issue", "no_space")
                analyticsUtils.setSentryTag("Path", "activity_$actId")
                analyticsUtils.sendUserSentryException(exception)
                setEffect { Effect.DownloadErrorNoSpace }
            }

            DownloadErrorType.DOWNLOAD_HANDLE -> {
                analyticsUtils.setSentryTag("download_issue", "failed_unzip")
                analyticsUtils.setSentryTag("Path", "activity_$actId")
                analyticsUtils.sendUserSentryException(exception)
                setEffect { Effect.DownloadError(url) }
            }
        }
    }

    /**
     * Writes oldVersion straight into the SubCatAct objects held by subCats and dynamicCategories,
     * because those lists are not copied. Only selectedSubCatAct is replaced with a copy. A
     * successful download passes the saved version and a game error passes null. Either way
     * downloadingGame is cleared, which allows the next download.
     */
    private fun updateCurrentActivityVersion(actId: Long, newVersion: Int?) {
        uiState.value.subCats.forEach { subCat ->
            subCat.activities.forEach { act ->
                if (act.activityId == actId) {
                    act.oldVersion = newVersion
                }
            }
        }
        uiState.value.dynamicCategories.forEach { category ->
            if (category is CategoryContent.DynamicCategory.DynamicContent) {
                category.subCategoriesActivities.forEach { act ->
                    if (act.activityId == actId) {
                        act.oldVersion = newVersion
                    }
                }
            }
        }
        setState {
            copy(
                selectedSubCatAct = selectedSubCatAct?.copy(oldVersion = newVersion),
                downloadingGame = null
            )
        }
    }

    /**
     * The database insert runs in its own coroutine, so the in-memory version below is updated
     * without waiting for the write to finish.
     */
    private fun insertDownloadedAct(savedAct: SavedAct) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                databaseRepo.insertActivities(arrayOf(savedAct))
            }
        }
        updateCurrentActivityVersion(savedAct.id, savedAct.actVersion)
    }

    /**
     * A broken game is reported to Sentry with its error tag, its files are deleted and its
     * version in State is reset to null.
     */
    private fun onGameError(errorMsg: String, sentryErrTag: String, actId: Long) {
        viewModelScope.launch {
            analyticsUtils.setSentryTag("game_issue", "damaged_game")
            analyticsUtils.setSentryTag("game_error", sentryErrTag)
            analyticsUtils.setSentryTag("Path", "activity_$actId")
            analyticsUtils.sendUserSentryException(Exception(errorMsg))
            deleteGame(actId)
            updateCurrentActivityVersion(actId, null)
        }
    }

    private fun onVideoError(actId: Long) {
        viewModelScope.launch {
            analyticsUtils.setSentryTag("video_issue", "video_issue")
            analyticsUtils.setSentryTag("Path", "activity_$actId")
            analyticsUtils.sendUserSentryException(issue = "video_issue")
        }
    }

    /**
     * Starts its own coroutine, so the caller goes on without waiting for the files to be removed.
     */
    private fun deleteGame(actId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteAct(actId)
            }
        }
    }

    /**
     * Nothing is sent when no activity is selected or the selected child id is 0. Only path levels
     * play the victory sound, mark the activity finished, choose the next step and update the
     * database; elapsed time, server progress and analytics are sent for every level.
     */
    private fun submitGameLevelProgress(
        elapsedTimeInSec: Int,
        fromSubCat: Boolean,
        fromPathCat: Boolean
    ) {
        viewModelScope.launch {
            val (configResponse, userData) = settingsWithUserData.first()
            val bearer = userData.token
            val childId = configResponse.selectedChildId
            val sessionId = userData.sessionId
            val subCatAct = uiState.value.selectedSubCatAct ?: return@launch
            if (childId == 0L) return@launch
            if (fromPathCat) {
                audioHelper.playAudioFromResources(R.raw.victory)
                updateSyllabus(subCatAct.id)
                checkNextActivityNavigation(subCatAct.id, fromSubCat, childId)
                withContext(Dispatchers.IO) {
                    submitGameLevelDbUpdate(subCatAct)
                }
            }
            childrenHelper.updateSelectedChildElapsedTime(childId, elapsedTimeInSec)
            syllabusRepo.submitAnswer(
                bearer,
                SubmitProgressReq(
                    childId,
                    subCatAct.id,
                    elapsedTimeInSec,
                    fromPathCat,
                    sessionId,
                    previousActivityId = childrenHelper.previousActivityId
                )
            )
            // Stored after the request, so the next submission names this activity as its
            // predecessor.
            childrenHelper.previousActivityId = subCatAct.activityId
            withContext(Dispatchers.IO) {
                sendFirebaseEventActivityCompleted(
                    subCatAct.id,
                    if (fromSubCat) 0 else 1,
                    elapsedTimeInSec,
                    false
                )
            }
        }
    }

    /**
     * The victory sound plays before any check, so it is heard even when the coroutine then
     * returns early for a missing activity or a child id of 0.
     */
    private fun submitActivity(elapsedTimeInSec: Int, fromSubCat: Boolean) {
        audioHelper.playAudioFromResources(R.raw.victory)
        viewModelScope.launch {
            val (configResponse, userData) = settingsWithUserData.first()
            val bearer = userData.token
            val childId = configResponse.selectedChildId
            val sessionId = userData.sessionId
            val subCatAct = uiState.value.selectedSubCatAct
            if (subCatAct == null || childId == 0L) return@launch
            updateSyllabus(subCatAct.id)
            // Next-step navigation is decided before the server call and does not wait for its
            // result.
            checkNextActivityNavigation(subCatAct.id, fromSubCat, childId)
            childrenHelper.updateSelectedChildElapsedTime(childId, elapsedTimeInSec)
            syllabusRepo.submitAnswer(
                bearer,
                SubmitProgressReq(
                    childId,
                    subCatAct.id,
                    elapsedTimeInSec,
                    true,
                    sessionId,
                    previousActivityId = childrenHelper.previousActivityId
                )
            )
            childrenHelper.previousActivityId = subCatAct.activityId
            // The database update runs only after the server submission call has returned.
            withContext(Dispatchers.IO) {
                submitActivityDbUpdate(subCatAct)
            }
            withContext(Dispatchers.IO) {
                sendFirebaseEventActivityCompleted(
                    subCatAct.id,
                    if (fromSubCat) 0 else 1,
                    elapsedTimeInSec,
                    true
                )
            }
        }
    }

    /**
     * Finishing from outside a sub-category always returns with NextActivity.Empty. Otherwise the
     * next activity in the same sub-category is opened only when it exists, is unlocked and the
     * child has time left. In any other case a dialog may be set and Empty is emitted.
     */
    private fun checkNextActivityNavigation(
        subCatActId: Long,
        fromSubCat: Boolean,
        childId: Long
    ) {
        if (!fromSubCat) {
            setEffect { Effect.OnActivityFinishNavigate(NextActivity.Empty) }
            return
        }
        val nextAct = getNextActivity(subCatActId)
        val canSkip = !childrenHelper.isChildTimeLimitEnded(childId)
        if (nextAct == null || !nextAct.unlocked || !canSkip) {
            // Example: a locked next activity shows Premium even when time is also up; no next
            // activity with time left shows no dialog.
            setState {
                copy(
                    limitedDialogType =
                        if (nextAct?.unlocked == false) LimitedDialogType.Premium
                        else if (!canSkip) LimitedDialogType.Time
                        else LimitedDialogType.Non
                )
            }
            setEffect { Effect.OnActivityFinishNavigate(NextActivity.Empty) }
            return
        }
        when (nextAct.type) {
            ActivityType.Audio,
            ActivityType.Video,
            ActivityType.Game -> {
                // The next activity becomes the selected one and any earlier download progress is
                // cleared before navigation.
                setState {
                    copy(
                        selectedSubCatAct = nextAct,
                        downloadingGame = null
                    )
                }
                setEffect {
                    Effect.OnActivityFinishNavigate(
                        NextActivity.Activity(nextAct.type, nextAct.screenMode)
                    )
                }
            }
        }
    }

    /**
     * Searches the sub-categories in order and uses the first one that holds the id. Example:
     * finishing index 2 of 3 activities asks for index 3, and getOrNull returns null, so the last
     * activity has no successor.
     */
    private fun getNextActivity(subCatActId: Long): SubCatAct? {
        uiState.value.subCats.forEach { subCat ->
            val actIndex = subCat.activities.indexOfFirst { it.id == subCatActId }
            if (actIndex != -1) {
                val next = actIndex + 1
                return subCat.activities.getOrNull(next)
            }
        }
        return null
    }

    private fun updateSyllabus(subCatActId: Long) {
        val category = uiState.value.category
        // The copy is a shallow one: the sub-category and activity objects are the same instances
        // that State already holds, so the changes below also affect them.
        val subCats = ArrayList(uiState.value.subCats)
        subCats.forEach { subCat ->
            val act = subCat.activities.firstOrNull { it.id == subCatActId }
            if (act != null) {
                act.finished = true
                // Caps the counter at allActivities; for example 4 of 5 becomes 5 of 5, and 5 of 5
                // stays at 5.
                if (subCat.finishedActivities + 1 <= subCat.allActivities) {
                    subCat.finishedActivities += 1
                }
            }
        }
        var pos = -1
        // Same first-unfinished scan as in getSubCategories, but the mode is taken from the open
        // category.
        if (category.mode == CategoryTypeEnum.Path && subCats.isNotEmpty()) {
            run loop@{
                subCats.first().activities.forEachIndexed { index, act ->
                    if (!act.finished) {
                        pos = index
                        return@loop
                    }
                }
            }
        }
        setState { copy(subCats = subCats, reachedPathIndex = pos) }
    }

    /**
     * Reports nothing when the activity, its sub-category or its category is missing from the
     * database. Premium status is read when the event is sent.
     */
    internal suspend fun sendFirebaseEventActivityCompleted(
        actId: Long,
        isFromHome: Int,
        timeElapsed: Int,
        isGameFinished: Boolean
    ) {
        val subCatAct = databaseRepo.getSubCatAct(actId) ?: return
        val subCat = databaseRepo.getSubCatBySubCatActId(actId) ?: return
        val category = databaseRepo.getCatByCatId(subCat.categoryId) ?: return
        val isPremium = dataStoreManager.paymentData.first().paymentStatus == PaymentStatus.Premium
        analyticsUtils.sendActivityCompleted(
            isFromHome = isFromHome,
            timeElapsed = timeElapsed,
            isGameFinished = isGameFinished,
            isUserPremium = isPremium,
            subCatAct = subCatAct,
            subCat = subCat,
            category = category
        )
    }

    internal suspend fun sendFirebaseEventActivityCanceled(
        actId: Long?,
        isFromHome: Int,
        timeElapsed: Int
    ) {
        // Without a selected activity no cancel event is sent; the remaining lookups follow the
        // same rule as the completed event.
        actId ?: return
        val subCatAct = databaseRepo.getSubCatAct(actId) ?: return
        val subCat = databaseRepo.getSubCatBySubCatActId(actId) ?: return
        val category = databaseRepo.getCatByCatId(subCat.categoryId) ?: return
        val isPremium = dataStoreManager.paymentData.first().paymentStatus == PaymentStatus.Premium
        analyticsUtils.sendActivityCanceled(
            isFromHome = isFromHome,
            timeElapsed = timeElapsed,
            isUserPremium = isPremium,
            subCatAct = subCatAct,
            subCat = subCat,
            category = category
        )
    }
}
