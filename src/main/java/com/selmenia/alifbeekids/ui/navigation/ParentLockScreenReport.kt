/*
 * Wraps the parent-lock view model so each sendScreenName call passes it the fixed name
 * "parentsLocksScreen".
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel

class ParentLockScreenReport(private val viewModel: ParentLockViewModel) {

    fun sendScreenName() {
        viewModel.sendFirebaseScreenNames("parentsLocksScreen")
    }
}
