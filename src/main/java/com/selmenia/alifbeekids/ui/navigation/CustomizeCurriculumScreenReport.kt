/*
 * Wraps the customize-curriculum view model so that each sendScreenName call passes it the fixed
 * name "customizeCurriculumScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumViewModel

class CustomizeCurriculumScreenReport(private val viewModel: CustomizeCurriculumViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("customizeCurriculumScreen")
    }
}
