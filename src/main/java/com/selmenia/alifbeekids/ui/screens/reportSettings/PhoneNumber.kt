/*
 * Draws a phone-number input made of a tappable country block (flag, dialling code, dropdown
 * arrow), a single-line text field for the rest of the number, and an error message that animates
 * in below. The field is fully controlled: it shows only what the caller passes in as `number`,
 * and each edit goes through `formatPhoneNumber` with the selected country before reaching
 * `onValueChange`. Country selection is left to the caller through `onCountryClick`, and `isError`
 * with `errorValue` drive both the red frame and the message text.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.WhatsAppNumber
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.Country
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.formatPhoneNumber
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

/**
 * The caller must store the `WhatsAppNumber` delivered to `onValueChange` and pass it back as
 * `number`; otherwise typed characters never appear. A null `number` shows an empty field with no
 * check mark.
 */
@Composable
fun PhoneNumberField(
    modifier: Modifier = Modifier,
    selectedCountry: Country,
    number: WhatsAppNumber?,
    onValueChange: (WhatsAppNumber) -> Unit,
    onCountryClick: () -> Unit,
    onNextClick: () -> Unit,
    isError: Boolean = false,
    errorValue: String = ""
) {
    // Needed only to turn the 40 dp slide distance of the error animation into pixels.
    val density = LocalDensity.current
    // One remembered source is shared by the text field and its decoration box, so the decoration
    // sees the real field's focus and press state across recompositions.
    val interactionsSource = remember { MutableInteractionSource() }

    // When `isError` is true this error-coloured background shows as a 2 dp frame on the top and
    // sides of the inner row, and it also forms the backdrop of the error text below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(
                color = if (isError) MaterialTheme.colorScheme.error else Color.Transparent
            ),
    ) {

        // `IntrinsicSize.Max` gives the row a definite height taken from its tallest child, which
        // lets the vertical divider stretch to the full height of the field.
        Row(
            modifier = Modifier
                .padding(top = 2.dp)
                .padding(horizontal = 2.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceDim)
                .height(IntrinsicSize.Max),
        ) {

            // Clipping with rounded start corners before `clickableSound` keeps the press feedback
            // inside the pill's left edge. A tap anywhere on the flag, code or arrow calls
            // `onCountryClick`.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 50.dp, bottomStart = 50.dp))
                    .clickableSound(onClick = { onCountryClick() })
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The vertical padding of 14 dp around a 22 dp flag sets this block's height, and
                // `Crop` fills that height whatever the flag's aspect ratio.
                Image(
                    painter = painterResource(selectedCountry.flag),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(vertical = 14.dp)
                        .height(22.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop,
                )

                // The invisible "+000" keeps the code area at a fixed width.
                Box(Modifier, contentAlignment = Alignment.Center) {
                    Text(
                        text = "+000",
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color.Transparent,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // Drawn over the invisible placeholder. The Box takes the size of its larger
                    // child, so a code longer than four characters still widens the area.
                    Text(
                        text = selectedCountry.phoneNoCode,
                        modifier = Modifier.padding(start = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                Icon(
                    painter = painterResource(R.drawable.ic_dropdown_arrow_small),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )

                // Marks the boundary between the country block and the number input.
                VerticalDivider(
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    thickness = 1.dp,
                )
            }

            // `value` and `onValueChange` form a round trip. For example, typing a digit sends the
            // new raw text to `formatPhoneNumber(it, selectedCountry)`, and the field only changes
            // once the caller feeds the resulting `phoneWithOutCode` back.
            BasicTextField(
                value = number?.phoneWithOutCode ?: "",
                onValueChange = { onValueChange(formatPhoneNumber(it, selectedCountry)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = 10.dp,
                        minHeight = TextFieldDefaults.MinHeight,
                    )
                    .padding(2.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                textStyle = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        onNextClick()
                    }
                ),
                singleLine = true,
                interactionSource = interactionsSource,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = number?.phoneWithOutCode ?: "",
                        innerTextField = innerTextField,
                        enabled = false,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionsSource,
                        isError = isError,
                        placeholder = {
                            Text(
                                text = "",
                                style = MaterialTheme.typography.titleMedium
                            )
                        },
                        trailingIcon = {
                            if (number?.isValidNumber == true) {
                                // Shown only when `isValidNumber` is exactly true. A null `number`
                                // or an invalid one leaves the trailing slot empty.
                                Icon(
                                    painter = painterResource(R.drawable.ic_check),
                                    contentDescription = "",
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        },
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
                            disabledContainerColor = MaterialTheme.colorScheme.surfaceDim,
                            errorContainerColor = MaterialTheme.colorScheme.surfaceDim,
                        )
                    )
                }
            )
        }


        // Appears when `isError` becomes true. It slides down from 40 dp above its final position
        // while expanding from the top edge and fading in from 30 % opacity. No `exit` is given,
        // so hiding uses the default exit of `AnimatedVisibility`.
        AnimatedVisibility(
            visible = isError,
            enter = slideInVertically { -with(density) { 40.dp.roundToPx() } } + expandVertically(
                expandFrom = Alignment.Top
            ) + fadeIn(initialAlpha = 0.3f),

            ) {
            // Uses `onError` so the message reads against the error-coloured background of the
            // outer column. With the default empty `errorValue`, only the padding shows.
            Text(
                text = errorValue,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(top = 4.dp, bottom = 6.dp),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = MaterialTheme.colorScheme.onError
                )
            )
        }
    }
}

@Preview(locale = "ARE")
@Composable
fun PhoneNumberFieldPreview() {
    AlifBeeKidsTheme {
    }
}

@Preview(locale = "ARE")
@Composable
fun PhoneNumberFieldErrorPreview() {
    AlifBeeKidsTheme {
    }
}
