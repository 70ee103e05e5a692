package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel
import com.selmenia.alifbeekids.datalayer.modules.Children
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyllabusViewModel(val mApiDispatcher: CoroutineDispatcher) : ViewModel() {
    public fun submitProgress(requestBody: SubmitAnswerModel.Request, isFromFavorites: Int, userToken: String?) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher before either request, so the elapsed time
            // is updated locally even if the uploads later fail.
            Children.updateSelectedChildElapsedTime(requestBody.childId, requestBody.elapsedTime, isActivityFinishedBefore)
            withContext(mApiDispatcher) {
                // Leaves only this block when no token is given; the untokened request below is
                // still sent.
                if (userToken == null) return@withContext
                sendProgressWithToken(userToken, requestBody)
            }
            withContext(mApiDispatcher) {
                sendProgressRequest(requestBody)
            }
            // Logged only after both requests have returned, since each withContext suspends until
            // its block finishes.
            onSubmitFirebaseEvent(
                requestBody.collectionActivityId,
                isFromFavorites,
                requestBody.elapsedTime
            )
        }
    }
}
