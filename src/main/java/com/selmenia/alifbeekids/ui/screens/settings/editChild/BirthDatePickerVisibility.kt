/*
 * Wraps the year-month picker in an animation that fades and expands it in while
 * showBirthDatePicker is true, and fades and shrinks it out otherwise.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal class BirthDatePickerVisibility(
    private val columnScope: ColumnScope,
    private val showBirthDatePicker: MutableState<Boolean>,
    private val minChildYear: Int,
    private val currentYear: Int,
    private val child: ChildResponse,
    private val childState: MutableState<ChildResponse>,
    private val dataChanged: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // AnimatedVisibility here is the ColumnScope extension, so the stored columnScope is its
        // receiver; the content builds a fresh YearMonthPickerContent on each composition and
        // passes it the AnimatedVisibilityScope as this.
        columnScope.AnimatedVisibility(
            visible = showBirthDatePicker.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
            content = { YearMonthPickerContent(minChildYear, currentYear, child, childState, dataChanged)(this) }
        )
    }
}
