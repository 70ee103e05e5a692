/*
 * Renders the birth year and month picker of the add-child form inside a lazy list item. On each
 * pick it stores the date and recomputes the shared add-button state from every field of the form.
 * The caller owns all the fields as Compose states, and this class writes only the birth date and
 * the button state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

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
import com.selmenia.alifbeekids.ui.common.NumberPicker
import com.selmenia.alifbeekids.ui.common.PressableButtonState


/**
 * minChildYear and currentYear bound the year wheel. isLoading is a plain value fixed at
 * construction rather than state, so a change to it takes effect only through a new instance.
 */
internal class AddChildBirthDatePicker(
    private val minChildYear: Int,
    private val currentYear: Int,
    private val childBirthDate: MutableState<Pair<Int, Int>>,
    private val buttonState: MutableState<PressableButtonState>,
    private val isLoading: Boolean,
    private val childName: MutableState<String>,
    private val childGender: MutableState<GenderEnum>,
    private val childHasTimeLimit: MutableState<Boolean?>,
    private val childTimeLimit: MutableLongState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The picker shows childBirthDate as (year, month). The new pair is written before the
        // check, so the check reads the new date. Only exactly (0, 0) fails the date test; (2019,
        // 0) passes.
        NumberPicker(
            modifier = Modifier.padding(top = 16.dp),
            startText = stringResource(R.string.year),
            endText = stringResource(R.string.month),
            startPickerRange = Pair(minChildYear, currentYear),
            endPickerRange = Pair(1, 12),
            intValues = childBirthDate.value,
            onValueChange = { newDate ->
                childBirthDate.value = newDate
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
            }
        )
    }
}
