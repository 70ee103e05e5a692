/*
 * Wraps the ChildGender selector for one lazy list item: each selection stores the new gender and
 * re-derives the add button's state from every field of the form.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.ChildGender
import com.selmenia.alifbeekids.ui.common.PressableButtonState


/**
 * Gender selector of the add-child form. buttonState is Compose state shared with the other
 * fields and the add button.
 */
internal class AddChildGenderPicker(
    private val childGender: MutableState<GenderEnum>,
    private val buttonState: MutableState<PressableButtonState>,
    private val isLoading: Boolean,
    private val childName: MutableState<String>,
    private val childBirthDate: MutableState<Pair<Int, Int>>,
    private val childHasTimeLimit: MutableState<Boolean?>,
    private val childTimeLimit: MutableLongState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Enabled needs a non-empty name, a gender other than GenderEnum.Non and a birth date
        // other than (0, 0). It also needs childHasTimeLimit false, or true with a limit above 0,
        // so a null childHasTimeLimit leaves the button Disabled. While isLoading is true the
        // state is Loading whatever the fields hold. Example: name "A", a chosen gender, date
        // (2020, 3) and the flag true with limit 0 gives Disabled.
        ChildGender(
            modifier = Modifier.padding(top = 16.dp),
            selectedGender = childGender.value,
            onGenderSelect = { newGender ->
                childGender.value = newGender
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
