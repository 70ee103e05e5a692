package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.NumberPicker
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import java.util.Calendar

/**
 * Two-step registration: child name, then birth date as (year, month).
 */
@Composable
fun RegisterScreen(
    onDone: (
        parentName: String, childName: String, pin: String, childBirthDate: Pair<Int, Int>
    ) -> Unit
) {
    val nameScreenKey = "name"
    val ageScreenKey = "age"

    // Any value other than nameScreenKey shows the date step.
    var registerScreen by remember { mutableStateOf(nameScreenKey) }
    // The name is held here so it survives the step switch and can appear in the date step's
    // title.
    var name by remember { mutableStateOf("") }
    val parentName by remember { mutableStateOf("") }
    val pin by remember { mutableStateOf("") }
    val birthDate by remember { mutableStateOf(2015 to 1) }

    AnimatedContent(
        targetState = registerScreen,
        transitionSpec = {
            when (targetState) {
                // Moving to the age step slides the new content in from the right and the old out
                // to the left; any other target reverses this. The offsets are fixed at 100
                // pixels, not a fraction of the width.
                ageScreenKey -> slideInHorizontally { 100 } togetherWith slideOutHorizontally { -100 }
                else -> slideInHorizontally { -100 } togetherWith slideOutHorizontally { 100 }
            }
        }
    ) { step ->
        when (step) {
            nameScreenKey -> {
                RegisterChildNameType(
                    modifier = Modifier.fillMaxSize(),
                    initialName = name,
                    onNameChanged = { name = it },
                    onNameConfirmed = { registerScreen = ageScreenKey },
                )
            }
            else -> {
                RegisterChildDateType(
                    modifier = Modifier.fillMaxSize(),
                    name = name,
                    initialDate = birthDate,
                    onDone = {
                        onDone(
                            parentName,
                            name,
                            pin,
                            it
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun RegisterChildNameType(
    modifier: Modifier = Modifier,
    initialName: String,
    onNameChanged: (String) -> Unit,
    onNameConfirmed: () -> Unit
) {
    // Cleared on every edit, so the error shows only until the next keystroke.
    var showNameError by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        Text(
            stringResource(R.string.enter_childs_name),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_chide_alphabet),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
            OutlinedTextField(
                value = initialName,
                onValueChange = {
                    showNameError = false
                    onNameChanged(it)
                },
                modifier = Modifier.padding(top = 16.dp),
                label = { Text(text = stringResource(R.string.name)) },
                isError = showNameError,
                supportingText = {
                    if (showNameError)
                        Text(text = stringResource(R.string.name_must_be_at_least_2_chars))
                },
                textStyle = MaterialTheme.typography.headlineSmall.copy(textAlign = TextAlign.Center),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (initialName.length < 2)
                            showNameError = true
                        else
                            onNameConfirmed()
                    }
                ),
                singleLine = true,
            )
        }
        PressableButton(
            pBtnClr = PressableButtonColor.Yellow,
            text = stringResource(R.string.continue_),
            onClick = {
                if (initialName.length < 2)
                    showNameError = true
                else
                    onNameConfirmed()
            }
        )
    }
}

@Composable
private fun RegisterChildDateType(
    modifier: Modifier = Modifier,
    name: String,
    initialDate: Pair<Int, Int>,
    onDone: (childBirthDate: Pair<Int, Int>) -> Unit,
) {
    // Latest selectable birth year is last year
    val maxYear = remember { Calendar.getInstance().get(Calendar.YEAR) - 1 }
    // Local copy of the picker's value, passed up only when Continue is pressed.
    var birthDate by remember { mutableStateOf(initialDate) }

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The "{0}" placeholder is replaced by hand rather than through format arguments.
        Text(
            stringResource(R.string.select_0_s_date_of_birth).replace("{0}", name),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_chide_age),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
            // Years run from 2010 up to the year before the current one; months run 1..12.
            NumberPicker(
                modifier = Modifier.padding(top = 16.dp),
                labelLeft = stringResource(R.string.year),
                labelRight = stringResource(R.string.month),
                fromToLeft = 2010 to maxYear,
                fromToRight = 1 to 12,
                initialValue = initialDate,
                onValueChange = { birthDate = it }
            )
        }
        PressableButton(
            pBtnClr = PressableButtonColor.Yellow,
            text = stringResource(R.string.continue_),
            onClick = { onDone(birthDate) },
        )
    }
}

/**
 * Row of single-digit fields, one per pinFields entry; fieldLabels must have at least as many
 * entries.
 */
@Composable
private fun PinNumberFields(
    modifier: Modifier = Modifier,
    pinFields: MutableList<String>,
    fieldLabels: List<Int>,
    currentIndex: Int,
    onCurrentIndexChange: (Int) -> Unit,
    preventModifyIndex: (Int) -> Boolean = { false }
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center
) {
    // Only the field at currentIndex accepts edits. Typing a digit advances the index, and
    // clearing a field steps it back one. After the last digit the index equals pinFields.size, so
    // no field matches.
    pinFields.forEachIndexed { index, char ->
        OutlinedTextField(
            value = char,
            onValueChange = { newValue ->
                if (
                    currentIndex == index &&
                    !preventModifyIndex(index) &&
                    (newValue.isEmpty() || newValue.length == 1 && newValue.toIntOrNull() != null)
                ) {
                    // Writes straight into the caller's list, so the caller sees each digit as it
                    // is typed.
                    pinFields[index] = newValue
                    if (newValue.length == 1)
                        onCurrentIndexChange(currentIndex + 1)
                    else if (currentIndex > 0)
                        onCurrentIndexChange(currentIndex - 1)
                }
            },
            modifier = Modifier
                .focusTarget()
                .focusProperties {
                    // Every field except the current one refuses focus, unless preventModifyIndex
                    // marks it. Marked fields stay focusable but still reject edits.
                    if (index != currentIndex && !preventModifyIndex(index))
                        canFocus = false
                }
                .onFocusChanged {
                    // Focusing an earlier editable field moves the index back to it, so the digits
                    // after it can be retyped in order.
                    if (it.isFocused && index < currentIndex && !preventModifyIndex(index))
                        onCurrentIndexChange(index)
                },
            label = { Text(stringResource(fieldLabels[index])) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )
    }
}
