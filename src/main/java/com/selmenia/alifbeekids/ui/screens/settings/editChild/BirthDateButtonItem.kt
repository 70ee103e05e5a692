/*
 * Shows a button, only while the child has no birth date, that opens the year-month picker and
 * gives the edited child a starting birth date. It shares showBirthDatePicker, childState and
 * dataChanged with the other edit-child items, so one click both reveals BirthDatePickerVisibility
 * and changes what SaveButtonItem later checks.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.SelectableAnimatedButton

internal class BirthDateButtonItem(
    private val birthDateExist: Boolean,
    private val minChildYear: Int,
    private val child: ChildResponse,
    private val showBirthDatePicker: MutableState<Boolean>,
    private val childState: MutableState<ChildResponse>,
    private val dataChanged: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        if (!birthDateExist) {
            // On click the birth date becomes (minChildYear, 1), the first month of the earliest
            // allowed year, and dataChanged is recomputed against the original child, so it stays
            // true only if the edit differs.
            SelectableAnimatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource(id = R.string.add_child_s_date_of_birth),
                selected = showBirthDatePicker.value,
                onClick = {
                    showBirthDatePicker.value = true
                    childState.value = childState.value.copy(birthDate = Pair(minChildYear, 1))
                    dataChanged.value = childState.value != child
                }
            )
        }
    }
}
