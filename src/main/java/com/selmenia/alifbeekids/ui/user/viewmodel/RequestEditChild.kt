/*
 * Updates an existing child by building a request from separate fields and sending it on the view
 * model's API dispatcher.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.child.UpdateChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.editChildRequest(
    token: String,
    childId: Long,
    name: String,
    gender: GenderEnum,
    ageGroup: String
): UpdateChildModel.Response? {
    return withContext(mApiDispatcher) {
        // Editing reuses the same request type as adding, with the child id set, and the gender is
        // sent as its string value.
        mApiService.editChild(
            token, ChildModel.EditAddRequest(
                childId,
                name,
                gender.stringValue,
                ageGroup
            )
        )
    }
}
