/*
 * Lets the parent edit or delete one child profile. The initial state picks the child whose id
 * matches the navigation route's childId, falls back to the first known child, and keeps the full
 * children list. Save and delete each set a loading fetch state, read the token from the data
 * store and call the repository. On a non-null body they update the local children helper and
 * stored settings and emit one-shot effects. On a repository error they store its error key in a
 * save- or delete-specific fetch state, which OnErrorDismissed resets to NoFetch.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.DeleteChildRequest
import com.selmenia.alifbeekids.datamodule.domain.child.DeleteChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.UpdateChildResponse
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class EditChildViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepo: UserRepo,
    private val childrenHelper: ChildrenHelper,
    private val analyticsUtils: AnalyticsUtils,
    private val dataStoreManager: DataStoreManager,
    private val getSyllabusUseCase: GetSyllabusUseCase
) : BaseViewModel<EditChildContract.Event, EditChildContract.State, EditChildContract.Effect>(
    analyticsUtils = analyticsUtils,
    initialState = EditChildContract.State(
        currentYear = Calendar.getInstance().get(Calendar.YEAR) - 1,
        selectedChild = childrenHelper.getChildren().find {
            /**
             * If no child has the route's id, first() is used instead, which throws
             * NoSuchElementException when the children list is empty.
             */
            it.childId == savedStateHandle.toRoute<Route.ParentsArea.EditChild>().childId
        } ?: childrenHelper.getChildren().first(),
        children = childrenHelper.getChildren()
    )
) {

    // Save and delete start network work in viewModelScope, while dismissing an error only clears
    // the fetch state back to NoFetch.
    override fun handleEvent(event: EditChildContract.Event) {
        when (event) {
            is EditChildContract.Event.OnSaveChildClicked -> {
                saveChild(event.child)
            }

            EditChildContract.Event.OnDeleteChildClicked -> {
                deleteChild()
            }

            EditChildContract.Event.OnErrorDismissed -> {
                setState {
                    copy(fetchState = EditChildContract.FetchState.NoFetch)
                }
            }
        }
    }

    // Sends the edited child to the server as a ChildEditAddRequest, copying its id, gender, name,
    // birth date and time limit.
    private fun saveChild(child: ChildResponse) {
        setState {
            copy(fetchState = EditChildContract.FetchState.IsLoading(true))
        }
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            val res = userRepo.updateChild(
                token = token,
                request = ChildEditAddRequest(
                    id = child.childId,
                    gender = child.gender,
                    name = child.name,
                    birthDate = child.birthDate,
                    timeLimit = child.timeLimit
                )
            )
            // Success needs both a Body result and a non-null body; an Error is handled separately
            // below.
            if (res is BaseRes.Body<UpdateChildResponse> && res.body != null) {
                val selectedChildId = dataStoreManager.settingsData.first().selectedChildId
                val selectedChildGender = dataStoreManager.settingsData.first().selectedChildGender
                // The stored gender is updated and the syllabus refetched only when the edited
                // child is the selected one and its gender changed, so other edits skip the
                // reload.
                if (selectedChildId == child.childId) {
                    if (selectedChildGender != child.gender) {
                        dataStoreManager.setSelectedChildGender(child.gender)
                        getSyllabusUseCase()
                        setEffect {
                            EditChildContract.Effect.ResetSyllabus
                        }
                    }
                }

                // Compares against the time limit held in state, which is the value from when the
                // screen opened, because this class never replaces selectedChild. A limit of 0 is
                // reported as no time limit.
                if (uiState.value.selectedChild.timeLimit != child.timeLimit) {
                    analyticsUtils.sendTimeLimitEvent(
                        hasTimeLimit = child.timeLimit > 0,
                        pickedTimeInMin = child.timeLimit,
                        childId = child.childId
                    )
                }

                // The local copy is changed only after the server has accepted the update.
                childrenHelper.updateChild(child = child)
                setState {
                    copy(fetchState = EditChildContract.FetchState.NoFetch)
                }
                setEffect {
                    EditChildContract.Effect.ChildEdited
                }
            }
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = EditChildContract.FetchState.SaveChild(res.errorKey))
                }
            }
        }
    }

    // Deletes the child currently held in state; its id is read when the coroutine starts.
    private fun deleteChild() {
        setState {
            copy(fetchState = EditChildContract.FetchState.IsLoading(true))
        }
        viewModelScope.launch {
            val childId = uiState.value.selectedChild.childId
            val token = dataStoreManager.userData.first().token
            val res = userRepo.deleteChild(
                token = token,
                request = DeleteChildRequest(childId = childId)
            )
            if (res is BaseRes.Body<DeleteChildResponse> && res.body != null) {
                // Read before the local delete and passed with the deleted id so the helper can
                // work out the new selected child.
                val selectedChildId = dataStoreManager.settingsData.first().selectedChildId
                childrenHelper.deleteChild(childId)
                val result = childrenHelper.updateSelectedChildIdAfterDeleteChild(
                    childId = childId,
                    selectedChildId = selectedChildId
                )
                // A non-null success value is saved as the new children data and triggers a
                // syllabus reload. A success with null skips that but still emits ChildDeleted. A
                // failure result emits Logout and leaves fetchState as it is.
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        dataStoreManager.setUserChildrenData(it)
                        getSyllabusUseCase()
                        setEffect {
                            EditChildContract.Effect.ResetSyllabus
                        }
                    }
                    setEffect {
                        EditChildContract.Effect.ChildDeleted
                    }
                    setState {
                        copy(fetchState = EditChildContract.FetchState.NoFetch)
                    }
                } else {
                    setEffect {
                        EditChildContract.Effect.Logout
                    }
                }
            }
            // The error key is kept in DeleteChild so the screen can show it until it is
            // dismissed.
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = EditChildContract.FetchState.DeleteChild(res.errorKey))
                }
            }
        }
    }
}
