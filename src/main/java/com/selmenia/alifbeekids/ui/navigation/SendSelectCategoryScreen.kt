/*
 * Reports the fixed "selectCategoryScreen" name through the shared view model's
 * sendFirebaseScreenNames.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel

fun sendSelectCategoryScreen(sharedViewModel: SyllabusViewModel) {

    sharedViewModel.sendFirebaseScreenNames(
        screenName = "selectCategoryScreen",
    )

}
