/*
 * Wraps the manage-download view model so each sendScreenName call passes it the fixed name
 * "manageDownloadsScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadViewModel

class ManageDownloadScreenReport(private val viewModel: ManageDownloadViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("manageDownloadsScreen")
    }
}
