/*
 * Deletes one child by id through the view model's API service, on the caller's coroutine context.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.child.DeleteChildModel

internal class DeleteChildCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
    private val childId: Long,
) {
    /**
     * The raw id is wrapped in a ChildModel.DeleteRequest before it is sent with the token.
     */
    suspend operator fun invoke(): DeleteChildModel.Response? =
        viewModel.mApiService.deleteChild(token, ChildModel.DeleteRequest(childId))
}
