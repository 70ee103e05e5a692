/*
 * Sends a new child record through the view model's API service and returns the response, which
 * may be null.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.ChildAddModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.addChildRequest(
    token: String,
    newChild: ChildModel.EditAddRequest
): ChildAddModel.Response? {
    // The network call runs on mApiDispatcher, not on the caller's context.
    return withContext(mApiDispatcher) {
        mApiService.addChild(token, newChild)
    }
}
