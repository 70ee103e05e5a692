/*
 * Passes the fixed screen name moreByAlifBeeScreen to the MoreByAlifBeeViewModel's
 * sendFirebaseScreenNames.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeViewModel

internal fun trackMoreByAlifBeeScreen(viewModel: MoreByAlifBeeViewModel) {
    viewModel.sendFirebaseScreenNames("moreByAlifBeeScreen")
}
