/*
 * Fetches the list of children for a token through the view model's API service.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel

internal class FetchChildrenCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
) {
    /**
     * Runs on the caller's context, and the returned list itself may be null.
     */
    suspend operator fun invoke(): List<ChildModel.Response>? =
        viewModel.mApiService.getChildren(token)
}
