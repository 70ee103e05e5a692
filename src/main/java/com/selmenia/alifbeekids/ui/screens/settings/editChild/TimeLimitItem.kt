/*
 * Binds the time-limit control to the edited child. The switch state lives in showChildTimePicker,
 * and the chosen time lives in childState.timeLimit, which is shown through
 * Utils.separateChildTimeMinutes.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.ChildTimeLimit
import com.selmenia.alifbeekids.utils.Utils

internal class TimeLimitItem(
    private val child: ChildResponse,
    private val showChildTimePicker: MutableState<Boolean>,
    private val childState: MutableState<ChildResponse>,
    private val dataChanged: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // onSelect only flips the switch and leaves dataChanged alone. onTimeSet converts the
        // picked pair with Utils.childTimeInMinutes, stores it and recomputes dataChanged against
        // the original child, so setting the time back clears the flag.
        ChildTimeLimit(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            hasLimit = showChildTimePicker.value,
            time = Utils.separateChildTimeMinutes(childState.value.timeLimit),
            onSelect = {
                showChildTimePicker.value = it
            },
            onTimeSet = {
                childState.value = childState.value.copy(timeLimit = Utils.childTimeInMinutes(it.first.toLong(), it.second.toLong()))
                dataChanged.value = childState.value != child
            }
        )
    }
}
