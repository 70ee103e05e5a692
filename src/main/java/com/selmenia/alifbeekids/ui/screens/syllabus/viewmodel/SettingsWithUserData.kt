/*
 * Bundles settings and user data into one Pair, settings first, without reading or changing
 * either.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datastore.SettingsData
import com.selmenia.alifbeekids.datastore.UserData

internal suspend fun SyllabusViewModel.settingsWithUserData(settingsData: SettingsData, userData: UserData): Pair<SettingsData, UserData> {
    return Pair(settingsData, userData)
}
