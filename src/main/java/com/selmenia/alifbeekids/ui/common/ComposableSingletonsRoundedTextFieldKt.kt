/*
 * Keeps ready-made composable lambdas for the rounded text field: a clear icon and three
 * RoundedTextField setups that all carry the same error text and a no-op onValueChange. Because
 * onValueChange ignores input, each field keeps showing its fixed value. The email and password
 * setups differ in label string, keyboard type and IME action.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.selmenia.alifbeekids.R

internal object ComposableSingletonsRoundedTextFieldKt {
    /**
     * Draws only the rounded Clear icon from the Material icon set, with a fixed empty content
     * description.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = ""
        )
    }

    /**
     * Email field with an empty value but an error message, so the error state shows before any
     * text is typed.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        RoundedTextField(
            value = "",
            label = stringResource(id = R.string.email_hint),
            onValueChange = {},
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            errorValue = "Error Error Error Error"
        )
    }

    /**
     * Same email setup as lambda2; only the value differs, so the two show the error with and
     * without entered text.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        RoundedTextField(
            value = "nameInput",
            label = stringResource(id = R.string.email_hint),
            onValueChange = {},
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            errorValue = "Error Error Error Error"
        )
    }

    /**
     * Password variant: the keyboard type is Password, and ImeAction.Done
     * replaces the Next used by the email variants.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        RoundedTextField(
            value = "passInput",
            label = stringResource(id = R.string.password_hint),
            onValueChange = {},
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            errorValue = "Error Error Error Error"
        )
    }
}
