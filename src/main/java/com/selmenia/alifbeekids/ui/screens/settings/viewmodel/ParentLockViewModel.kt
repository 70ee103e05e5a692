/*
 * Runs the parent lock screen, starting from the childId in the navigation route. A correct unlock
 * plays a sound, then either emits an unlock effect or first switches the selected child to the
 * route's child. Switching stores that child in DataStoreManager, resets previousActivityId and
 * fetches its syllabus, which DatabaseRepo saves. State goes from loading to NoFetch with an
 * OnFetchSyllabus effect, or to FetchSyllabus holding the response's error key.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ParentLockViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dataStoreManager: DataStoreManager,
    private val syllabusRepo: SyllabusRepo,
    private val databaseRepo: DatabaseRepo,
    private val audioHelper: AudioHelper,
    analyticsUtils: AnalyticsUtils,
) : BaseViewModel<ParentLockContract.Event, ParentLockContract.State, ParentLockContract.Effect>(
    analyticsUtils,
    ParentLockContract.State(
        childId = savedStateHandle.toRoute<Route.ParentsArea.Lock>().childId
    )
) {

    @Inject
    lateinit var childrenHelper: ChildrenHelper
    /**
     * Settings and user data paired into one flow; each use reads only the current pair with
     * first().
     */
    private val settingsWithUserData =
        dataStoreManager.settingsData.combine(dataStoreManager.userData) { settings, user ->
            Pair(settings, user)
        }

    override fun handleEvent(event: ParentLockContract.Event) {
        when (event) {
            ParentLockContract.Event.FetchSyllabus -> {
                onSelectedChildChanged()
            }

            ParentLockContract.Event.OnCorrectLock -> {
                onLockCorrectSound()
            }

            ParentLockContract.Event.OnWrongLock -> {
                onLockWrongSound()
            }
        }
    }

    private fun onLockCorrectSound() {
        audioHelper.playAudioFromResources(R.raw.correct)
        viewModelScope.launch {
            val selectedChildId = settingsWithUserData.first().first.selectedChildId
            // Unlock goes straight through when the route childId is 0 or equals the stored
            // selection; with route 5 and selection 3 the child is switched instead, and no
            // OnCorrectLock is emitted on this path.
            if (uiState.value.childId == selectedChildId || uiState.value.childId == 0L)
                setEffect { ParentLockContract.Effect.OnCorrectLock(childId = savedStateHandle.toRoute<Route.ParentsArea.Lock>().childId) }
            else
                onSelectedChildChanged()
        }
    }

    private fun onLockWrongSound() {
        audioHelper.playAudioFromResources(R.raw.wrong)
    }

    private fun onSelectedChildChanged() {
        // Loading is set before the lookup, and the launch below runs only when a child with the
        // route's childId is found.
        setState { copy(fetchState = ParentLockContract.FetchState.IsLoading(true, true)) }
        // Searches the list ChildrenHelper returns at this moment, matching on childId alone.
        val response = childrenHelper.getChildren().find {
            it.childId == uiState.value.childId
        }
        if (response != null) {
            viewModelScope.launch {
                dataStoreManager.setUserChildrenData(response)
                childrenHelper.previousActivityId = 0
                // Runs after the new child is stored and previousActivityId is reset, so the
                // syllabus is fetched for that child.
                fetchSyllabus(response.childId)
            }
        }
    }

    private suspend fun fetchSyllabus(childId: Long) {
        // The token comes from the stored user data, not from the route.
        val token = settingsWithUserData.first().second.token
        val response = syllabusRepo.syllabus(token, childId, null)
        // Only a BaseRes.Body yields a body; any other response leaves it null and skips saving.
        val body = (response as? BaseRes.Body)?.body
        body?.let {
            // The database write runs on the IO dispatcher, and the state and effect are set only
            // after it returns.
            withContext(Dispatchers.IO) {
                databaseRepo.setSyllabus(body)

                setState {
                    copy(
                        fetchState = ParentLockContract.FetchState.NoFetch
                    )
                }
                setEffect { ParentLockContract.Effect.OnFetchSyllabus }
            }
        }
        // An error response turns its errorKey into FetchSyllabus state; other response types
        // change no state here.
        if (response is BaseRes.Error) {
            setState { copy(fetchState = ParentLockContract.FetchState.FetchSyllabus(error = response.errorKey)) }
        }
    }
}
