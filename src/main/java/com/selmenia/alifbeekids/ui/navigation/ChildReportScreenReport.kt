/*
 * Wraps the shared settings view model so each sendScreenName call passes it the fixed name
 * "childReportScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsViewModel

class ChildReportScreenReport(private val sharedViewModel: SettingsViewModel) {

    fun sendScreenName() {
        sharedViewModel.sendFirebaseScreenNames("childReportScreen")
    }
}
