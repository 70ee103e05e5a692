/*
 * Logs the user out for one device by wrapping its id in a logout request, in the caller's
 * coroutine context.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.auth.LogoutModel

internal suspend fun SettingsViewModel.signOutRequest(
    token: String,
    deviceId: String
): LogoutModel.Response? {
    return mApiService.logout(token, LogoutModel.Request(deviceId))
}
