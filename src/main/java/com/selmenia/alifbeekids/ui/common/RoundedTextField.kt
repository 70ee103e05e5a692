/*
 * A rounded Compose text field with a floating label, an optional input filter, a trailing clear
 * or password-reveal button, and an animated error message under it. RoundedTextField works out a
 * focus/empty phase, animates a label size from it, and wraps a BasicTextField plus the error Text
 * in TextFieldPassBg, which paints the error colour behind both. The caller owns the text: every
 * edit and the clear button only report a new string through onValueChange, so the field shows a
 * change only once the caller passes the new value back. The only state held inside is whether a
 * password is shown masked or plain.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

/**
 * Each of these three properties just compares keyboardType with one KeyboardType, so isAny is
 * true only for KeyboardType.Text, not for every type.
 */
val KeyboardOptions.isPassword get() = keyboardType == KeyboardType.Password

val KeyboardOptions.isEmail get() = keyboardType == KeyboardType.Email

val KeyboardOptions.isAny get() = keyboardType == KeyboardType.Text

@Composable
fun RoundedTextField(
    modifier: Modifier = Modifier,
    value: String,
    label:String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorValue: String = "",
    isEnabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    disableUnknownInput: Boolean = false,
) {
    // Starts masked only for Password keyboards; remember has no key, so a later change of
    // keyboardOptions does not reset the mask once this field is in the composition.
    var visualTransformation by remember { mutableStateOf(if (keyboardOptions.keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None) }

    // The same source goes to BasicTextField and to DecorationBox, so the focus seen below and the
    // decoration's focused styling come from one place.
    val interactionSource = remember { MutableInteractionSource() }
    // Focus wins over content: a focused empty field is Focused, an unfocused field holding "abc"
    // is UnfocusedNotEmpty, and only unfocused with "" gives UnfocusedEmpty.
    val inputState = updateTransition(
        if (interactionSource.collectIsFocusedAsState().value) CustomInputPhase.Focused
        else if (value.isEmpty()) CustomInputPhase.UnfocusedEmpty
        else CustomInputPhase.UnfocusedNotEmpty,
        label = "CustomTextFieldInputState"
    )
    // Moves between 0 and 1 over 150 ms whenever the phase changes, and the label style below is
    // interpolated by this value.
    val labelProgress by inputState.animateFloat(
        transitionSpec = { tween(150) },
        label = "CustomLabelProgress"
    ) {
        // The when has to name every phase to compile; only an unfocused empty field gets 0, the
        // full-size label.
        when (it) {
            CustomInputPhase.UnfocusedEmpty -> 0f
            CustomInputPhase.UnfocusedNotEmpty, CustomInputPhase.Focused -> 1f
        }
    }

    // The field's 2 dp padding lets this error-coloured background show as a thin ring around it,
    // and the error text sits in the same column.
    TextFieldPassBg (modifier, isError) {
        // The filtering lambda is rebuilt only when disableUnknownInput or onValueChange changes,
        // so a new caller callback is never left out.
        BasicTextField(
            value = value,
            onValueChange = remember(disableUnknownInput, onValueChange) {
                {
                    // With filtering on, typing "ab-c 1" reports "abc 1", because '-' is neither a
                    // letter, a digit nor whitespace; with it off the raw text is passed through
                    // unchanged.
                    onValueChange(
                        if (disableUnknownInput) {
                            // keep only letters, digits and whitespace; surrogate halves (e.g. emoji) are dropped
                            it.mapNotNull { char ->
                                if (char.category != CharCategory.SURROGATE && (char.isLetterOrDigit() || char.isWhitespace())) char
                                else null
                            }.joinToString("")
                        } else it
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceDim)
                .defaultMinSize(minWidth = 100.dp, minHeight = 60.dp),
            textStyle = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = isEnabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
            decorationBox = {
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = it,
                    enabled = isEnabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = {
                        Text(
                            text = label,
                            style = lerp(
                                MaterialTheme.typography.titleMedium,
                                MaterialTheme.typography.labelMedium,
                                labelProgress
                            )
                        )
                    },
                    trailingIcon = {
                        if (keyboardOptions.keyboardType == KeyboardType.Password) {
                            // The eye shows what a tap will do next: Visibility while the text is
                            // plain, VisibilityOff while it is masked.
                            val image = if (visualTransformation == VisualTransformation.None) Icons.Rounded.Visibility else Icons.Rounded.VisibilityOff
                            // The remembered lambda reads and writes the delegated state, so it
                            // always sees the current mask even without a remember key.
                            IconButton(
                                remember {
                                    {
                                        // Flips between masked and plain; the new value reaches
                                        // both BasicTextField and DecorationBox on the next
                                        // recomposition.
                                        visualTransformation =
                                            if (visualTransformation == VisualTransformation.None) PasswordVisualTransformation() else VisualTransformation.None
                                    }
                                }
                            ) {
                                // The icon has an empty content description.
                                Icon(
                                    imageVector = image,
                                    contentDescription = "",
                                )
                            }
                        } else if (
                            keyboardOptions.keyboardType == KeyboardType.Text &&
                            value.isNotEmpty()
                        ) {
                            // The clear button appears only for KeyboardType.Text and only while
                            // value is non-empty, so Email, Number and other types never get a
                            // trailing icon.
                            IconButton(
                                remember(onValueChange) {
                                    {
                                        // This just asks the caller for an empty string; the field
                                        // clears once the caller passes "" back as value.
                                        onValueChange("")
                                    }
                                }
                            ) {
                                // The Cancel icon also has an empty content description.
                                Icon(Icons.Rounded.Cancel, contentDescription = "")
                            }
                        }
                    },
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        errorSupportingTextColor = MaterialTheme.colorScheme.onError,
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedTextColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceDim,
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceDim,
                        cursorColor = MaterialTheme.colorScheme.onSurface,
                        disabledLabelColor = Color.Transparent,
                        errorLabelColor = MaterialTheme.colorScheme.error,
                        focusedLabelColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                )
            }
        )

        // Only isError decides visibility, so an error with an empty errorValue still expands an
        // empty row, and the text animates in and out with a fade and a size change.
        AnimatedVisibility(
            visible = isError,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // Placed under the field inside the error-coloured column, so onError text is drawn on
            // the error colour.
            Text(
                text = errorValue,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(top = 2.dp, bottom = 6.dp),
                style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onError)
            )
        }
    }
}

/**
 * Clips to 26 dp, which is the field's 24 dp corner plus its 2 dp padding, so the outer and inner
 * corners line up.
 */
@Composable
fun TextFieldPassBg(
    modifier: Modifier = Modifier,
    isError: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Without an error the background is transparent, and the column only stacks its content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(26.dp))
            .background(if (isError) MaterialTheme.colorScheme.error else Color.Transparent)

    ) {
        // Called in ColumnScope, so the field and the error text are laid out top to bottom.
        content()
    }
}

/**
 * Empty Text field: the label is at full size and no clear button is shown.
 */
@Preview
@Composable
fun CustomTextFieldEmptyPreview() {
    AlifBeeKidsTheme {
        RoundedTextField(
            modifier = Modifier,
            label = "Label",
            onValueChange = {},
            value = "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        )
    }
}

/**
 * Non-empty Text field: the label is shrunk and the clear button is visible.
 */
@Preview
@Composable
fun CustomTextFieldPreview() {
    AlifBeeKidsTheme {
        RoundedTextField(
            modifier = Modifier,
            label = "Label",
            onValueChange = {},
            value = "Text",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        )
    }
}

/**
 * Password field: "Text" starts masked and the trailing icon shows VisibilityOff.
 */
@Preview
@Composable
fun CustomTextFieldPassPreview() {
    AlifBeeKidsTheme {
        RoundedTextField(
            modifier = Modifier,
            label = "Label",
            onValueChange = {},
            value = "Text",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
    }
}
