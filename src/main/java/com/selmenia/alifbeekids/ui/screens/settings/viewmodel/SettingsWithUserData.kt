/*
 * Pairs settings data with user data into one value, with the settings first.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datastore.SettingsData
import com.selmenia.alifbeekids.datastore.UserData

private fun settingsWithUserData(settingsData: SettingsData, userData: UserData) = settingsData to userData
