/*
 * Wraps the podcast view model so each sendScreenName call passes it "podcastScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PodcastViewModel

class PodcastScreenReport(private val viewModel: PodcastViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("podcastScreen")
    }
}
