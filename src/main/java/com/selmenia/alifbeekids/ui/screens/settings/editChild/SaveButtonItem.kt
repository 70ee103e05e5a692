/*
 * Decides what pressing Save does: it may raise one of two validation dialogs, hand the edited
 * child to onSaveClick, or just call onFinish. It only reads the shared states that the other
 * edit-child items write, and the first matching branch wins.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState

/**
 * Save button of the edit-child list. The button state is held in a MutableState, and its value
 * is read on each composition.
 */
internal class SaveButtonItem(
    private val buttonState: MutableState<PressableButtonState>,
    private val birthDateExist: Boolean,
    private val minChildYear: Int,
    private val onSaveClick: (ChildResponse) -> Unit,
    private val onFinish: () -> Unit,
    private val childState: MutableState<ChildResponse>,
    private val birthDateDialog: MutableState<Boolean>,
    private val showChildTimePicker: MutableState<Boolean>,
    private val timeLimitDialog: MutableState<Boolean>,
    private val dataChanged: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        PressableButton(
            modifier = Modifier
                .padding(top = 16.dp),
            color = PressableButtonColor.Green,
            state = buttonState.value,
            text = stringResource(id = R.string.save_changes),
            onClick = {
                // Show a dialog for an unset birth date or a too short time limit, otherwise save or leave
                if (!birthDateExist && childState.value.birthDate.first < minChildYear && childState.value.birthDate.second < 1) {
                    // All three parts must hold: the child had no birth date at the start, the
                    // year is below minChildYear and the month is below 1. Once
                    // BirthDateButtonItem has set (minChildYear, 1), this branch cannot fire.
                    birthDateDialog.value = true
                } else if (showChildTimePicker.value && childState.value.timeLimit < 5L) {
                    // This check runs only while the limit switch is on; a timeLimit of 3 shows
                    // the dialog, and a timeLimit of 5 falls through.
                    timeLimitDialog.value = true
                } else if (dataChanged.value) {
                    onSaveClick(childState.value)
                } else {
                    // Reached when the edited child does not differ from the original child, so
                    // nothing is sent.
                    onFinish()
                }
            }
        )
    }
}
