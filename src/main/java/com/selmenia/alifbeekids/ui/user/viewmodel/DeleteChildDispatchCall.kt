/*
 * Runs DeleteChildCall on the view model's API dispatcher instead of on the caller's context.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.DeleteChildModel
import kotlinx.coroutines.withContext

internal class DeleteChildDispatchCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
    private val childId: Long,
) {
    /**
     * withContext suspends the caller until the delete finishes, then resumes it on its own
     * context with the response.
     */
    suspend operator fun invoke(): DeleteChildModel.Response? = withContext(viewModel.mApiDispatcher) {
        DeleteChildCall(viewModel, token, childId)()
    }
}
