package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.ChildGender
import com.selmenia.alifbeekids.ui.common.MusicSettingsContent
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.RoundedTextField

// Composables of the intro register screen that ask for the music setting,
// the child's gender and the child's name.
//
// Declared elsewhere in this file and used here:
// private fun isChildNameErrorShown(hasError: MutableState<Boolean>): Boolean
// private fun onChildNameChanged(onNameChange: (String) -> Unit, hasError: MutableState<Boolean>, it: String): Unit
// private fun onChildNameDone(childName: String, onContinue: () -> Unit, hasError: MutableState<Boolean>, keyboardActionScope: KeyboardActionScope): Unit
// private fun onContinueClicked(childName: String, onContinue: () -> Unit, hasError: MutableState<Boolean>): Unit
@Composable
private fun RegisterMusicType(
    modifier: Modifier = Modifier,
    isOn: Boolean?,
    onToggle: (Boolean) -> Unit,
    onContinue: () -> Unit,
) {
    MusicSettingsContent(
        modifier = modifier,
        isOn = isOn,
        onToggle = onToggle,
        onContinue = onContinue,
        isRegistering = true
    )
}

@Composable
private fun RegisterChildGenderType(
    modifier: Modifier = Modifier,
    selectedGender: GenderEnum,
    onGenderSelectChange: (GenderEnum) -> Unit,
    onContinue: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(R.string.what_s_the_gender_of_your_child)
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface
        )

        // onContinue goes straight to ChildGender; this step has no button of its own, so moving
        // on is left to that component.
        ChildGender(
            ge = selectedGender,
            onGenderChange = onGenderSelectChange,
            onContinue = onContinue
        )
    }
}


/**
 * The error flag is remembered inside this composable, so it starts false whenever this step
 * enters composition, and callers cannot read or reset it.
 */
@Composable
private fun RegisterChildNameType(
    modifier: Modifier = Modifier,
    nameTypeFocusRequester: FocusRequester,
    selectedGender: GenderEnum,
    childName: String,
    onNameChange: (String) -> Unit,
    onContinue: () -> Unit
) {
    // Error flag state
    val hasError = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only GenderEnum.Male gets the "his" title; every other value falls through to "her".
        val title = stringResource(
            if (selectedGender == GenderEnum.Male)
                R.string.what_s_his_name else R.string.what_s_her_name
        )
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface
        )


        // Each remember is keyed on what its lambda captures. onDone is keyed on childName so Done
        // checks the text as typed now, not the name from the first composition. hasError is the
        // same remembered state object throughout, so it needs no key.
        RoundedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(nameTypeFocusRequester),
            value = childName,
            floatingText = stringResource(R.string.your_child_name),
            onNodeChange = remember<(String) -> Unit>(onNameChange) { { onChildNameChanged(onNameChange, hasError, it) } },
            isError = isChildNameErrorShown(hasError),
            errorText = stringResource(R.string.child_name_error),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(childName, onContinue) { { onChildNameDone(childName, onContinue, hasError, this) } }
            ),
            autoFocus = true
        )

        // Keyed on childName and onContinue like onDone, so a click checks the current name and
        // calls the latest onContinue.
        PressableButton(
            color = PressableButtonColor.Yellow,
            title = stringResource(R.string.continue_),
            onClick = remember(childName, onContinue) { { onContinueClicked(childName, onContinue, hasError) } }
        )
    }

}
