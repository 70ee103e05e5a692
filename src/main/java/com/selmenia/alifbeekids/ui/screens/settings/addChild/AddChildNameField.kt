/*
 * Renders the child's name input of the add-child form. On each edit it stores the text, clears
 * the input error, notifies the caller and re-derives the shared add-button state. The field's
 * error look and message come from two sources: the nameInputError state and the childExists flag.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField


/**
 * childExists and isLoading are plain values fixed for this instance. The other fields are Compose
 * states shared with the sibling pickers of the form.
 */
internal class AddChildNameField(
    private val childExists: Boolean,
    private val childName: MutableState<String>,
    private val nameInputError: MutableState<Boolean>,
    private val onValueChange: () -> Unit,
    private val buttonState: MutableState<PressableButtonState>,
    private val isLoading: Boolean,
    private val childGender: MutableState<GenderEnum>,
    private val childBirthDate: MutableState<Pair<Int, Int>>,
    private val childHasTimeLimit: MutableState<Boolean?>,
    private val childTimeLimit: MutableLongState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The name is stored first so the button check sees it, and the error is cleared before
        // the caller's callback runs. Clearing nameInputError does not hide the error while
        // childExists is true, because isError ORs both flags. In that case the message is the
        // same-name one. An empty name yields Disabled.
        RoundedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            value = childName.value,
            label = stringResource(R.string.your_child_name),
            onValueChange = { newName ->
                childName.value = newName
                nameInputError.value = false
                onValueChange()
                // The button is enabled only when every field holds a valid value
                buttonState.value = if (isLoading)
                    PressableButtonState.Loading
                else if (childName.value.isNotEmpty()
                    && childGender.value != GenderEnum.Non
                    && childBirthDate.value != Pair(0, 0)
                    && (
                        (childHasTimeLimit.value == true && childTimeLimit.value > 0)
                        || childHasTimeLimit.value == false
                    )
                )
                    PressableButtonState.Enabled
                else
                    PressableButtonState.Disabled
            },
            isError = nameInputError.value || childExists,
            errorValue = stringResource(if (childExists) R.string.child_same_name_exist else R.string.child_name_error),
            singleLine = true,
        )
    }
}
