/*
 * Wraps the change-password view model so each sendScreenName call passes it the fixed name
 * "changePassword1Screen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordViewModel

class ChangePasswordScreenReport(private val viewModel: ChangePasswordViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("changePassword1Screen")
    }
}
