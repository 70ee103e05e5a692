/*
 * Wraps the music settings view model so each sendScreenName call passes it the fixed name
 * "musicOptInScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsViewModel

class MusicOptInScreenReport(private val viewModel: MusicSettingsViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("musicOptInScreen")
    }
}
