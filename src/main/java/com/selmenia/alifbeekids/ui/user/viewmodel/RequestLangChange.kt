/*
 * Changes the user's language by sending the locale's value as a profile update.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.models.user.UserProfileModel

internal suspend fun SettingsViewModel.changeLangRequest(
    token: String,
    newLocale: LocaleEnum
): UserProfileModel.Response? {
    // No dispatcher switch happens here, so the call runs in the caller's coroutine context.
    return mApiService.updateUserProfile(
        token,
        UserProfileModel.Request(newLocale.value)
    )
}
