/*
 * Sends the same "activityScreen" name as sendActivityScreen, through the shared view model's
 * sendFirebaseScreenNames.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel

fun sendActivityScreenAgain(sharedViewModel: SyllabusViewModel) {

    sharedViewModel.sendFirebaseScreenNames(
        screenName = "activityScreen",
    )

}
