/*
 * Shows a screen where the user picks how reports are delivered (by WhatsApp, by e-mail, or not at
 * all) and then confirms with a continue button. All choices live in state remembered inside
 * SetReportTypeContent. A LaunchedEffect fills that state from the saved ReportContact, and the
 * radio rows, the animated phone and e-mail fields and the country dialog read and change it.
 * Input is checked only on submit, through a keyboard action or the continue button, and a valid
 * choice leaves through one of the three continue callbacks. ReportType draws a single radio row,
 * and two previews show the screen with and without the intro layout.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.common.WhatsAppNumber
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.Country
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.getDefaultCountry
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.formatPhoneNumber
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.utils.validateEmail

/**
 * isLoading and the error flags feed the continue button state, and isFromIntro swaps the top bar
 * for a skip link below the button. selectedCountry seeds the country state once and is also used
 * to strip the dialling code from a saved phone number.
 */
@Composable
fun SetReportTypeContent(
    isLoading: Boolean,
    isFromIntro: Boolean,
    selectedCountry: Country,
    reportContact: ReportContact? = null,
    onnEmailContinueClick: (email: String) -> Unit,
    onWhatsappContinueClick: (whatsappNumber: WhatsAppNumber?) -> Unit,
    onContinueClick: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Error flags are raised only by submit-time validation and cleared by typing or by switching
    // report type, so they never reflect input that has not been submitted.
    val emailValidateError = remember { mutableStateOf(false) }
    val emailText = remember { mutableStateOf("") }
    val whatsappDetailsError = remember { mutableStateOf(false) }
    val whatsappDetails = remember { mutableStateOf<WhatsAppNumber?>(null) }
    val reportType = remember { mutableStateOf(ReportType.NotSelected) }
    // remember has no key, so country keeps the first selectedCountry passed in. Later values of
    // the parameter reach only the saved-number parsing in the LaunchedEffect, while the countries
    // dialog changes this state.
    val country = remember { mutableStateOf(selectedCountry) }
    val countriesDialogVisible = remember {
        mutableStateOf(false)
    }

    val continueButtonState = remember { mutableStateOf(PressableButtonState.Enabled) }

    // Recomputed on every recomposition, so the remembered initial value never lasts. Loading is
    // shown whenever isLoading is set, ahead of the Enabled condition.
    if (isLoading)
        continueButtonState.value = PressableButtonState.Loading
    else if(reportType.value != ReportType.NotSelected && !emailValidateError.value && !whatsappDetailsError.value)
        // Example: with Email selected, an empty address and no error yet, the state is Enabled.
        // Pressing continue then sets emailValidateError, which turns the button Disabled until
        // the user edits the address or picks another type.
        continueButtonState.value = PressableButtonState.Enabled
    else
        continueButtonState.value = PressableButtonState.Disabled

    // Preselect the report type from the saved contact
    LaunchedEffect(reportContact) {
        // The effect restarts whenever reportContact changes. Null, and any case not matched
        // above, resets the selection to NotSelected and leaves any typed text in place.
        reportType.value = when (reportContact) {
            is ReportContact.Email -> {
                emailText.value = reportContact.email
                ReportType.Email
            }
            is ReportContact.Phone -> {
                // Numbers of four characters or fewer become an empty string. Longer ones lose as
                // many leading characters as selectedCountry.phoneNoCode has, so a 3-character
                // code and a 13-character number leave 10 characters for formatPhoneNumber. This
                // uses the parameter, not the country state.
                whatsappDetails.value = formatPhoneNumber(
                    if (reportContact.phone.length > 4) reportContact.phone.substring(selectedCountry.phoneNoCode.length) else "",
                    selectedCountry
                )
                ReportType.WhatsApp
            }
            ReportContact.NoReceive -> ReportType.DoNotWant
            else -> ReportType.NotSelected
        }
    }

    if (countriesDialogVisible.value) {
        // Confirming a country replaces the number with a default-constructed WhatsAppNumber
        // instead of null, so digits typed for the previous country are discarded. Both the
        // confirm and dismiss paths close the dialog.
        CountriesDialog(
            selectedCountry = country.value,
            onConfirmClicked = {
                country.value = it
                whatsappDetails.value = WhatsAppNumber()
                countriesDialogVisible.value = false
            },
            onDismissRequest = {
                countriesDialogVisible.value = false
            }
        )
    }

    Column(
        Modifier
            .padding(bottom = 16.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Outside the intro flow the top bar provides the back action. Within the intro flow the
        // skip text at the bottom calls the same onBackClicked.
        if (!isFromIntro)
            AppTopBar(stringResource(id = R.string.report_settings), onBackClicked)
        // weight(1f) lets this scrolling area take the height left over, so the continue button
        // stays pinned below it.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.do_you_want_to_receive),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                style = MaterialTheme.typography.headlineMedium.copy(textAlign = TextAlign.Center),
                color = MaterialTheme.colorScheme.onSurface
            )
            Image(
                painter = painterResource(id = R.drawable.child_report),
                contentDescription = "",
                modifier = Modifier
                    .width(156.dp)
                    .padding(top = 16.dp)
            )

            // Switching type clears both error flags. Tapping the row that is already selected
            // does nothing, so an existing error stays visible.
            ReportType(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource(id = R.string.i_want_to_receive_my_child_s_reports_via_whatsapp),
                selected = reportType.value == ReportType.WhatsApp,
                onChangeType = {
                    if(reportType.value != ReportType.WhatsApp) {
                        reportType.value = ReportType.WhatsApp
                        whatsappDetailsError.value = false
                        emailValidateError.value = false
                    }
                }
            )

            // The phone field is shown only while WhatsApp is selected, fading and expanding in
            // and collapsing out. whatsappDetails is held outside this block, so the number
            // survives hiding and returns when WhatsApp is picked again.
            AnimatedVisibility(
                visible = reportType.value == ReportType.WhatsApp,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // Forces left-to-right layout, so the phone field keeps the same order under a
                // right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    PhoneNumberField(
                        selectedCountry = country.value,
                        number = whatsappDetails.value,
                        onValueChange = {
                            whatsappDetails.value = it
                            whatsappDetailsError.value = false
                        },
                        onCountryClick = { countriesDialogVisible.value = true },
                        onNextClick = {
                            if (reportType.value == ReportType.WhatsApp) {
                                // A null or empty phoneWithOutCode fails the second check, because
                                // isNotEmpty() != true treats null as failing. Either failure
                                // marks the field and returns before onWhatsappContinueClick runs.
                                when {
                                    whatsappDetails.value == null -> {
                                        whatsappDetailsError.value = true
                                        return@PhoneNumberField
                                    }
                                    whatsappDetails.value?.phoneWithOutCode?.isNotEmpty() != true -> {
                                        whatsappDetailsError.value = true
                                        return@PhoneNumberField
                                    }
                                }
                            }
                            if (reportType.value == ReportType.WhatsApp)
                                whatsappDetails.value?.let { onWhatsappContinueClick(it) }
                        },
                        isError = whatsappDetailsError.value,
                        errorValue = stringResource(id = R.string.please_enter_valid_phone_number)
                    )
                }
            }

            ReportType(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = stringResource(id = R.string.i_want_to_receive_my_child_s_reports_by_e_mail),
                selected = reportType.value == ReportType.Email,
                onChangeType = {
                    if(reportType.value != ReportType.Email) {
                        reportType.value = ReportType.Email
                        whatsappDetailsError.value = false
                        emailValidateError.value = false
                    }
                }
            )

            // Uses the same animation as the phone field. emailText is held above, so an address
            // typed earlier reappears when Email is reselected.
            AnimatedVisibility(
                visible = reportType.value == ReportType.Email,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // Editing the address clears the error at once, which also re-enables the continue
                // button on the next recomposition.
                RoundedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = emailText.value,
                    singleLine = true,
                    label = stringResource(R.string.enter_email),
                    onValueChange = { emailText.value = it; emailValidateError.value = false },
                    isError = emailValidateError.value,
                    errorValue = stringResource(id = R.string.not_valid_email),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (reportType.value == ReportType.Email && !validateEmail(emailText.value)) {
                                // The Done key runs the same e-mail check as the continue button,
                                // so submitting from the keyboard and tapping continue behave
                                // alike for this type.
                                emailValidateError.value = true
                            } else {
                                if (reportType.value == ReportType.Email)
                                    onnEmailContinueClick(emailText.value)
                            }
                        }
                    ),
                )
            }

            ReportType(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = stringResource(id = R.string.i_don_t_want_to_receive_my_child_s_reports),
                selected = reportType.value == ReportType.DoNotWant,
                onChangeType = {
                    if(reportType.value != ReportType.DoNotWant) {
                        reportType.value = ReportType.DoNotWant
                        whatsappDetailsError.value = false
                        emailValidateError.value = false
                    }
                }
            )
        }

        // Checks run in a fixed order. An invalid e-mail sets its error, and a valid one goes to
        // onnEmailContinueClick. A WhatsApp choice with a null or empty local number sets its
        // error, and a filled one goes to onWhatsappContinueClick. Every other type, DoNotWant
        // included, calls onContinueClick.
        PressableButton(
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = PressableButtonColor.Green,
            state = continueButtonState.value,
            text = stringResource(id = R.string.continue_),
            onClick = {
                if (reportType.value == ReportType.Email && !validateEmail(emailText.value)) {
                    emailValidateError.value = true
                } else if (reportType.value == ReportType.Email) {
                    onnEmailContinueClick(emailText.value)
                } else {
                    if (reportType.value == ReportType.WhatsApp) {
                        // This repeats the phone field's Next handler, so both submit paths reject
                        // the same numbers.
                        when {
                            whatsappDetails.value == null -> {
                                whatsappDetailsError.value = true
                                return@PressableButton
                            }
                            whatsappDetails.value?.phoneWithOutCode?.isNotEmpty() != true -> {
                                whatsappDetailsError.value = true
                                return@PressableButton
                            }
                        }
                    }
                    if (reportType.value == ReportType.WhatsApp)
                        whatsappDetails.value?.let { onWhatsappContinueClick(it) }
                    else
                        onContinueClick()
                }
            }
        )
        // The skip link is shown beneath the button only in the intro flow, where it takes over
        // the back action of the omitted top bar.
        if (isFromIntro)
            Text(
                stringResource(R.string.skip),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickableSound { onBackClicked() }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface
            )
    }
}

/**
 * The whole row and the radio both call onChangeType, so tapping the label also selects. enabled
 * reaches only the RadioButton; the row's clickableSound handler does not read it.
 */
@Composable
fun ReportType(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onChangeType: () -> Unit,
    enabled: Boolean = true
) {
    Row(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .clickableSound { onChangeType() }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = { onChangeType() },
            enabled = enabled
        )
        // weight(1f) gives the label the width left after the radio, so long texts wrap instead of
        // widening the row.
        Text(
            text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@ThemedPreviewLight
@Composable
fun ReportSettingsScreenPreview() {
    AlifBeeKidsTheme {
        // With no reportContact the effect leaves the type NotSelected, so this preview shows the
        // top bar and a disabled continue button.
        SetReportTypeContent(false, false, getDefaultCountry(), onnEmailContinueClick = {}, onWhatsappContinueClick = {}, onContinueClick = {}, onBackClicked = {})
    }
}

@ThemedPreviewLight
@Composable
fun ReportSettingsFromIntroScreenPreview() {
    AlifBeeKidsTheme {
        // isFromIntro is true here, so the top bar is omitted and the skip text appears below the
        // button.
        SetReportTypeContent(false, true, getDefaultCountry(), onnEmailContinueClick = {}, onWhatsappContinueClick = {}, onContinueClick = {}, onBackClicked = {})
    }
}
