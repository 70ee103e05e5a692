/*
 * Renders the green add-child button as a lazy list item and checks the form state held by the
 * caller before it submits anything. On click it looks at the current name, time-limit, gender and
 * birth-date holders and takes one of three paths. A name that is too short scrolls the list to
 * the top and raises the name error. An enabled time limit below 5 opens the time-limit dialog.
 * Otherwise it hands a new request to onAddChild.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.AddChildButtonItem(
    buttonState: PressableButtonState,
    scope: CoroutineScope,
    scrollState: LazyListState,
    onAddChild: (ChildEditAddRequest) -> Unit,
    childName: MutableState<String>,
    nameInputError: MutableState<Boolean>,
    childHasTimeLimit: MutableState<Boolean?>,
    childTimeLimit: MutableLongState,
    timeLimitDialog: MutableState<Boolean>,
    childGender: MutableState<GenderEnum>,
    childBirthDate: MutableState<Pair<Int, Int>>,
) {
    PressableButton(
        modifier = Modifier.padding(top = 16.dp),
        color = PressableButtonColor.Green,
        state = buttonState,
        text = stringResource(R.string.add_child),
        onClick = remember(scope, scrollState, onAddChild) {
            {
                // The branches are checked in order, so a short name is reported before a bad time
                // limit and each click surfaces at most one problem.
                when {
                    // For example, "A" (length 1) is rejected and "Al" (length 2) passes.
                    childName.value.length < 2 -> {
                        // Bring the name field back into view
                        scope.launch { scrollState.animateScrollToItem(0) }
                        nameInputError.value = true
                    }

                    // A null or false flag skips this check; with the limit on, a value of 3 opens
                    // the dialog while 5 passes.
                    childHasTimeLimit.value == true && childTimeLimit.longValue < 5 -> {
                        timeLimitDialog.value = true
                    }

                    else -> {
                        // When the limit flag is off or null, 0L is sent no matter what the stored
                        // limit value is.
                        onAddChild(
                            ChildEditAddRequest(
                                id = 0,
                                gender = childGender.value,
                                name = childName.value,
                                birthDate = childBirthDate.value,
                                timeLimit = if (childHasTimeLimit.value == true) childTimeLimit.longValue else 0L,
                            ),
                        )
                    }
                }
            }
        },
    )
}
