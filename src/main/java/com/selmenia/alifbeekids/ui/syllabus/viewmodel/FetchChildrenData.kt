/*
 * Loads the user's children from the API service, running the request on the view model's API
 * dispatcher.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import kotlinx.coroutines.withContext

suspend fun SyllabusViewModel.fetchChildrenData(userToken: String): List<ChildModel.Response>?{
    // withContext suspends the caller until the request returns, then hands back its result.
    return withContext(mApiDispatcher) {
        mApiService.getChildren(userToken)
    }
}
