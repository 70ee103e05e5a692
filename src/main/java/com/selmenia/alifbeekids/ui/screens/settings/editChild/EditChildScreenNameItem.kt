/*
 * Renders a lazy-list row with a single-line name field bound to the shared child state, validates
 * each keystroke, and drives the shared error flag, button state and dirty flag before notifying
 * the caller through onValueChange.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField

/** List item with the child's name field; names shorter than two characters disable the button. */
internal class EditChildScreenNameItem(private val childExist: Boolean,
                                       private val childState: MutableState<ChildResponse>,
                                       private val nameInputError: MutableState<Boolean>,
                                       private val buttonState: MutableState<PressableButtonState>,
                                       private val child: ChildResponse,
                                       private val onValueChange: () -> Unit,
                                       private val dataChanged: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val contentDescription = androidx.compose.ui.res.stringResource(R.string.your_child_name)
        // The field shows an error when the name is too short or a duplicate name is flagged; the
        // duplicate-name message wins whenever childExist is true.
        RoundedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            value = childState.value.name,
            label = contentDescription,
            onValueChange = ::onNameChanged,
            isError = nameInputError.value || childExist,
            errorValue = androidx.compose.ui.res.stringResource(if (childExist) R.string.child_same_name_exist else R.string.child_name_error),
            singleLine = true
        )
    }

    private fun onNameChanged(value: String) {
        childState.value = childState.value.copy(name = value)
        // Length counts UTF-16 characters: "A" gives 1 and fails, "Al" gives 2 and passes.
        if (value.length < 2) {
            nameInputError.value = true
            // The short-name branch leaves dataChanged as it was, so the flag only updates once
            // the name is valid again.
            buttonState.value = PressableButtonState.Disabled
        } else {
            dataChanged.value = childState.value != child
            nameInputError.value = false
            buttonState.value = PressableButtonState.Enabled
        }
        // Runs after both branches, so the callback already sees the new name, error flag and
        // button state.
        onValueChange()
    }
}
