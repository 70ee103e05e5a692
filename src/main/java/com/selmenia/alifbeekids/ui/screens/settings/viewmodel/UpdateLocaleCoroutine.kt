package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

// Saves the new locale to the user profile, keeping the current music setting,
// then runs both follow-up refreshes in parallel.
internal suspend fun CoroutineScope.runUpdateLocale(
    model: SettingsViewModel,
    newLocale: LocaleEnum,
) {
    model.setState {
        copy(
            fetchState = SettingsContract.FetchState.IsLoading(true),
        )
    }
    // Only the user half of the pair is needed; first() reads the current value once and stops
    // collecting.
    val userData = model.settingsWithUserData.first().second
    // The request carries music-on, so the stored withoutMusic flag is inverted; this keeps the
    // music setting unchanged.
    val updateReq = UserProfileReq(
        newLocale.value,
        !userData.withoutMusic,
    )
    model.updateUserProfile(updateReq)
    // Both refreshes run concurrently after the profile update; awaitAll throws on the first
    // failure.
    listOf(
        async { model.fetchUserMeta() },
        async { model.fetchSyllabus() },
    ).awaitAll()
}
