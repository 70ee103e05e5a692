/*
 * Maps an add-child effect to UI state: ChildAdded sets the flag that shows the child-added
 * dialog.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.runtime.MutableState

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.AddChildContract

internal suspend fun handleAddChildEffect(
    effect: AddChildContract.Effect,
    childAddedDialog: MutableState<Boolean>,
) = when (effect) {
    AddChildContract.Effect.ChildAdded -> {
        childAddedDialog.value = true
    }
}
