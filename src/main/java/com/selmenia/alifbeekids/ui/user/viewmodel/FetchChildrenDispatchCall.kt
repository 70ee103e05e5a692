/*
 * Runs FetchChildrenCall on the view model's API dispatcher and hands back its possibly null list.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import kotlinx.coroutines.withContext

internal class FetchChildrenDispatchCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
) {
    /**
     * withContext restores the caller's context once the fetch returns, so the caller resumes
     * where it started.
     */
    suspend operator fun invoke(): List<ChildModel.Response>? = withContext(viewModel.mApiDispatcher) {
        FetchChildrenCall(viewModel, token)()
    }
}
