/*
 * Raises OnActivityLoading(true) on the shared view model, then reports the "episodeVideoScreen"
 * name through sendFirebaseScreenNames, in that order.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel

fun sendEpisodeVideoScreen(sharedViewModel: SyllabusViewModel) {

    sharedViewModel.setEvent(
        SyllabusContract.Event.OnActivityLoading(true)
    )
    sharedViewModel.sendFirebaseScreenNames(
        screenName = "episodeVideoScreen",
    )

}
