/*
 * Lets the user switch the app's music mode, then saves that choice on the backend and on the
 * device. The screen's selection lives in the UI state, which starts from the stored withoutMusic
 * flag. Picking a type only changes that state; backend work starts when the selection animation
 * ends, and only if the selection differs from the stored flag. The profile update and a syllabus
 * refetch then run at the same time. On success the flag and the analytics property are updated
 * and MusicModeChanged is emitted; on failure the state holds an error until it is dismissed.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileReq
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.SettingsData
import com.selmenia.alifbeekids.datastore.UserData
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.ui.utils.runCancellable
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.downloader.FileDownloader
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import java.util.concurrent.CancellationException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MusicSettingsViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val syllabusRepo: SyllabusRepo,
    private val databaseRepo: DatabaseRepo,
    private val languageUtils: LanguageUtils,
    private val fileDownloader: FileDownloader,
    private val dataStoreManager: DataStoreManager,
    private val analyticsUtils: AnalyticsUtils
) : BaseViewModel<MusicSettingsContract.Event, MusicSettingsContract.State, MusicSettingsContract.Effect>(
    analyticsUtils,
    MusicSettingsContract.State()
) {

    /**
     * Each read takes one snapshot with first(), so the pair shows both stores at the time of the
     * call and does not stay subscribed.
     */
    private val settingsWithUserData: Flow<Pair<SettingsData, UserData>> = dataStoreManager.settingsData.combine(dataStoreManager.userData) { settings, user ->
        settings to user
    }

    init {
        viewModelScope.launch {
            // The store keeps the inverse flag, so a stored withoutMusic of true starts the screen
            // with withMusic false.
            val withMusic = !settingsWithUserData.first().second.withoutMusic
            setState { copy(withMusic = withMusic) }
        }
    }

    override fun handleEvent(event: MusicSettingsContract.Event) {
        when (event) {
            is MusicSettingsContract.Event.OnTypeSelected -> {
                // Picking the option already shown skips the state change and reports
                // MusicModeChanged at once.
                if ((uiState.value as MusicSettingsContract.State).withMusic != event.withMusic) {
                    setState { copy(withMusic = event.withMusic) }
                } else {
                    setEffect { MusicSettingsContract.Effect.MusicModeChanged }
                }
            }

            MusicSettingsContract.Event.OnSelectedAnimEnd -> {
                viewModelScope.launch {
                    val selectedWithMusic = (uiState.value as MusicSettingsContract.State).withMusic
                    // Comparing with the stored value skips the network calls when the user ends
                    // on the saved mode, for example after switching away and back.
                    val currentWithMusic = !settingsWithUserData.first().second.withoutMusic
                    if (selectedWithMusic != currentWithMusic) {
                        updateProfileMusicSetting(UserProfileReq(languageUtils.locale.value, (uiState.value as MusicSettingsContract.State).withMusic == true))
                    } else {
                        setEffect { MusicSettingsContract.Effect.MusicModeChanged }
                    }
                }
            }

            is MusicSettingsContract.Event.OnErrorDismissed -> {
                setState {
                    copy(
                        fetchState = MusicSettingsContract.FetchState.NoFetch
                    )
                }
            }
        }
    }

    private fun updateProfileMusicSetting(userProfileReq: UserProfileReq) = viewModelScope.launch {
        val result = runCancellable {
            // showLoader is set so the loading state can block leaving the screen mid-update.
            setState { copy(fetchState = MusicSettingsContract.FetchState.IsLoading(isLoading = true, showLoader = true)) }

            // Both requests run in parallel inside runCancellable, and awaitAll fails as soon as
            // either one throws, so one failed call stops the whole update.
            listOf(
                async {
                    updateProfile(userProfileReq)
                },
                async {
                    fetchSyllabus(userProfileReq.withMusic)
                }
            ).awaitAll()
        }

        if (result is CancellableCallResult.Success) {
            // The flag, the analytics property and the effect change only after both calls
            // succeed, so a failed update leaves the stored mode as it was.
            viewModelScope.launch { dataStoreManager.setWithoutMusic(!userProfileReq.withMusic) }
            analyticsUtils.setFirebaseUserMusic(userProfileReq.withMusic)
            setState { copy(fetchState = MusicSettingsContract.FetchState.NoFetch) }
            setEffect { MusicSettingsContract.Effect.MusicModeChanged }
        }
        // The fetch state stays in MusicUpdate until OnErrorDismissed sets it back to NoFetch.
        if (result is CancellableCallResult.Cancel) {
            setState { copy(fetchState = MusicSettingsContract.FetchState.MusicUpdate(result.error)) }
        }
    }

    private suspend fun updateProfile(userProfileReq: UserProfileReq) {
        val userSettings = settingsWithUserData.first()
        val updateUserResponse = userRepo.updateUserProfile(token = userSettings.second.token, request = userProfileReq)
        if (updateUserResponse is BaseRes.Error) {
            // A backend error is thrown as a CancellationException that carries its error key,
            // which fails the awaitAll in updateProfileMusicSetting.
            throw CancellationException(updateUserResponse.errorKey)
        }
    }

    private suspend fun fetchSyllabus(withMusic: Boolean) {
        val userSettings = settingsWithUserData.first()
        val syllabusResponse = syllabusRepo.syllabus(token = userSettings.second.token, userSettings.first.selectedChildId, withMusic)
        // Only a Body response is saved and downloaded, and only an Error throws; any other
        // response type passes without either.
        val syllabus = (syllabusResponse as? BaseRes.Body)?.body
        syllabus?.let {
            withContext(Dispatchers.IO) { databaseRepo.setSyllabus(it) } // save response to the database
            // Each category gives its sound string as one download URL.
            val assets = it.categories.map { category -> category.sound }
            downloadSyllabusAssets(assets)
        }
        if (syllabusResponse is BaseRes.Error) {
            throw CancellationException(syllabusResponse.errorKey)
        }
    }

    private fun downloadSyllabusAssets(assets: List<String>) {
        // The download runs in its own scope on Dispatchers.Default, so success is reported
        // without waiting for it, and it is not cancelled with viewModelScope.
        CoroutineScope(Dispatchers.Default).launch {
            fileDownloader
                .setDestDirName("Assets")
                .downloadFiles(urls = assets)
        }
    }
}
