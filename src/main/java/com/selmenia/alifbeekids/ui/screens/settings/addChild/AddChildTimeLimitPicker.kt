/*
 * Renders the time-limit control of the add-child form, which has two inputs: a choice written to
 * childHasTimeLimit and a time written to childTimeLimit. Each callback stores its value first,
 * then re-derives the shared add-button state with the same rule the other fields use. The button
 * therefore reflects whichever input changed last.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.ChildTimeLimit
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.utils.Utils


/**
 * childHasTimeLimit is nullable, and while it holds null the button stays Disabled. The rule
 * accepts only false, or true with a positive limit.
 */
internal class AddChildTimeLimitPicker(
    private val childHasTimeLimit: MutableState<Boolean?>,
    private val childTimeLimit: MutableLongState,
    private val buttonState: MutableState<PressableButtonState>,
    private val isLoading: Boolean,
    private val childName: MutableState<String>,
    private val childGender: MutableState<GenderEnum>,
    private val childBirthDate: MutableState<Pair<Int, Int>>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The time shown is derived from the stored long by Utils.separateChildTimeMinutes, and
        // onTimeSet converts the picked pair back with Utils.childTimeInMinutes. Setting a time
        // does not touch childHasTimeLimit. With the flag true, a time that converts to 0 disables
        // the button. With the flag false, any time keeps it enabled as long as the other fields
        // are valid.
        ChildTimeLimit(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            hasLimit = childHasTimeLimit.value,
            time = Utils.separateChildTimeMinutes(childTimeLimit.longValue),
            onSelect = { newHasTimeLimit ->
                childHasTimeLimit.value = newHasTimeLimit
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
            onTimeSet = {
                childTimeLimit.longValue = Utils.childTimeInMinutes(
                    it.first.toLong(),
                    it.second.toLong(),
                )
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
            }
        )
    }
}
