/*
 * Maps each edit-child effect to a screen reaction: leave the screen, show the saved dialog, log
 * out, or reset the syllabus.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.runtime.MutableState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildContract

internal fun handleEditChildEffect(
    effect: EditChildContract.Effect,
    onFinish: () -> Unit,
    logoutCase: () -> Unit,
    resetSyllabus: () -> Unit,
    changesSavedDialog: MutableState<Boolean>
) {
    when(effect) {
        EditChildContract.Effect.ChildDeleted -> onFinish()
        // Only raises the dialog flag; nothing here clears it, so it stays true until other code
        // resets it.
        EditChildContract.Effect.ChildEdited -> changesSavedDialog.value = true
        EditChildContract.Effect.Logout -> logoutCase()
        EditChildContract.Effect.ResetSyllabus -> resetSyllabus()
    }
}
