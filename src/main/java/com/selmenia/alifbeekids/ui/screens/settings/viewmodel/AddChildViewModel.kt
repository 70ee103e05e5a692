/*
 * Turns add-child events into a server call and UI updates. A click copies the request with id 0,
 * sets a loading state, then in a coroutine reads the stored token and calls the repository. On a
 * response body, the returned child id is written into the request, and the child is added through
 * ChildrenHelper. Analytics events are then sent, the state resets to NoFetch and ChildAdded is
 * emitted. A BaseRes.Error result instead exposes its errorKey through an AddChild fetch state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope

import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import com.selmenia.alifbeekids.datamodule.domain.child.ChildAddResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * The initial currentYear is one less than the calendar year, so if Calendar reports year Y, the
 * latest selectable year starts as Y − 1.
 */
@HiltViewModel
class AddChildViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val childrenHelper: ChildrenHelper,
    private val dataStoreManager: DataStoreManager,
    private val analyticsUtils: AnalyticsUtils

) : BaseViewModel<AddChildContract.Event, AddChildContract.State, AddChildContract.Effect>(
    analyticsUtils,
    AddChildContract.State(
        currentYear = Calendar.getInstance()
            .get(Calendar.YEAR) - 1
    )
) {
    override fun handleEvent(event: AddChildContract.Event) {
        when (event) {
            is AddChildContract.Event.OnAddChildClicked -> addChild(event.child)
            // Dismissing an error returns to NoFetch, which clears any AddChild error message.
            AddChildContract.Event.OnErrorDismissed -> {
                setState {
                    this.copy(fetchState = AddChildContract.FetchState.NoFetch)
                }
            }
        }
    }

    private fun addChild(child: ChildEditAddRequest) {

        val name = child.name
        val gender = child.gender
        val birthDate = child.birthDate
        val timeLimit = child.timeLimit

        // The copy starts with id 0L and gets the server's childId after a successful add.
        val childRes = ChildEditAddRequest(
            id = 0L,
            gender = gender,
            name = name,
            birthDate = birthDate,
            timeLimit = timeLimit
        )

        setState {
            this.copy(fetchState = AddChildContract.FetchState.IsLoading(true))
        }

        viewModelScope.launch {

            // first() takes one snapshot of the stored user data and suspends until a value is
            // emitted.
            val token = dataStoreManager.userData.first().token
            val res = userRepo.addChild(token, childRes)
            // Only a BaseRes.Body yields a response; every other result skips the success block.
            val response: ChildAddResponse? = if (res is BaseRes.Body) res.body else null
            response?.let {

                childRes.id = it.childId
                childrenHelper.addNewChild(childRes)

                analyticsUtils.sendFirebaseEvent("AddChild")

                // The first argument reports whether a limit is set, so a timeLimit of 0 sends
                // false.
                analyticsUtils.sendTimeLimitEvent(
                    child.timeLimit > 0,
                    child.timeLimit,
                    it.childId
                )

                setState {
                    this.copy(fetchState = AddChildContract.FetchState.NoFetch)
                }
                setEffect {
                    AddChildContract.Effect.ChildAdded
                }
                // Returning here keeps a successful add from reaching the error handling below.
                return@launch
            }

            // Only an Error result changes state here, setting its errorKey as the AddChild error.
            when (res) {
                is BaseRes.Error ->
                    setState {
                        this.copy(fetchState = AddChildContract.FetchState.AddChild(res.errorKey))
                    }

                else -> {}
            }

        }

    }
}
