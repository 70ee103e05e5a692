/*
 * Renders the two-column year and month picker that edits childState.birthDate, shown inside
 * BirthDatePickerVisibility.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.NumberPicker

internal class YearMonthPickerContent(
    private val minChildYear: Int,
    private val currentYear: Int,
    private val child: ChildResponse,
    private val childState: MutableState<ChildResponse>,
    private val dataChanged: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // Years run from minChildYear to currentYear and months from 1 to 12, and the picker shows
        // the current birthDate. Each change replaces the whole pair, so turning the month wheel
        // to 3 stores (selected year, 3), and dataChanged is then recomputed by comparing with the
        // original child.
        NumberPicker(
            modifier = Modifier.padding(top = 16.dp),
            startText = stringResource(id = R.string.year),
            endText = stringResource(id = R.string.month),
            startPickerRange = Pair(minChildYear, currentYear),
            endPickerRange = Pair(1, 12),
            intValues = childState.value.birthDate,
            onValueChange = {
                childState.value = childState.value.copy(birthDate = it)
                dataChanged.value = childState.value != child
            }
        )
    }
}
