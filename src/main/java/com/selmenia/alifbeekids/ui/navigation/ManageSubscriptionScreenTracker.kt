/*
 * Passes the fixed screen name manageSubscriptionScreen to the settings view model's
 * sendFirebaseScreenNames.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsViewModel

internal fun trackManageSubscriptionScreen(viewModel: SettingsViewModel) {
    viewModel.sendFirebaseScreenNames("manageSubscriptionScreen")
}
