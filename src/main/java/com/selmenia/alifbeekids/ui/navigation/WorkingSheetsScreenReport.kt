/*
 * Wraps the working-sheets view model so each sendScreenName call passes it the fixed name
 * "workingSheetsScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.WorkingSheetsViewModel

class WorkingSheetsScreenReport(private val viewModel: WorkingSheetsViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("workingSheetsScreen")
    }
}
