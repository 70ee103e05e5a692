/*
 * Reports the fixed screen name "activityScreen" through the shared view model's
 * sendFirebaseScreenNames.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel

fun sendActivityScreen(sharedViewModel: SyllabusViewModel) {

    sharedViewModel.sendFirebaseScreenNames(
        screenName = "activityScreen",
    )

}
