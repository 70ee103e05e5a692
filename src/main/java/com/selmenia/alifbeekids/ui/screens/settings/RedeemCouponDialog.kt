/*
 * Shows a bottom sheet where the user types a coupon code and submits it to CouponViewModel, then
 * reacts to one-shot effects from that view model. A premium or voucher success effect animates
 * the sheet closed before calling the matching callback, while a code error effect marks the field
 * invalid until the user edits it or submits again. A non-empty fetch error in the UI state opens
 * ErrorModal, whose action can retry premium coupon fetching. While the fetch state is IsLoading,
 * the field is disabled, both buttons show loading and the sheet is given isCancellable false.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.BottomSheet
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.screens.settings.payment.CouponContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CouponViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The two success callbacks have no default, so callers must decide where each kind of redemption
 * leads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemCouponDialog(
    viewModel: CouponViewModel = hiltViewModel(),
    onDismissRequest: () -> Unit = {},
    onDismissVoucherSuccess: () -> Unit,
    onDismissPremiumSuccess: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()

    var code by remember { mutableStateOf("") }

    var codeError by remember { mutableStateOf(false) }

    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, // If true, modal sheet starts fully expanded.
        confirmValueChange = { true } // function that can veto a potential modal sheet value change by returning false.
    )
    val coroutineScope = rememberCoroutineScope()
    // Runs the sheet's hide animation first and calls the action in invokeOnCompletion, so the
    // callback fires only after the job ends, whether hide finished or the job was cancelled.
    val dismissManually: (dismissAction: () -> Unit) -> Unit =
        { dismissAction ->
            coroutineScope
                .launch {
                    bottomSheetState.hide()
                }.invokeOnCompletion {
                    dismissAction()
                }
        }

    // Keyed on Unit, so the screen name event is sent once when the dialog enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.setEvent(CouponContract.Event.SendFirebaseScreenName("redeemCouponScreen"))
    }
    // Collection lives in this effect's scope, so effects are handled only while the dialog is
    // composed and restart if the effect flow instance changes.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.onEach { effect ->
            when (effect) {
                CouponContract.Effect.SucceedPremium -> {
                    dismissManually { onDismissPremiumSuccess() }
                }

                CouponContract.Effect.SucceedVoucher -> {
                    dismissManually { onDismissVoucherSuccess() }
                }

                is CouponContract.Effect.CouponCodeError -> {
                    // Only flips local state; the message shown comes from the field's errorValue.
                    codeError = true
                }
            }
        }.collect()
    }

    // A null or empty error string shows no modal, so a state with an error of "" behaves like no
    // error.
    if (!state.fetchState.error.isNullOrEmpty()) {
        ErrorModal(
            fetchState = state.fetchState,
            onDismiss = {
                viewModel.setEvent(event = CouponContract.Event.OnErrorDismissed)
            },
        ) {
            // A FetchDataAfterPayment state asks the view model to fetch premium coupon data
            // again; any other state is simply dismissed.
            when (it) {
                is CouponContract.FetchState.FetchDataAfterPayment -> {
                    viewModel.setEvent(event = CouponContract.Event.FetchDataPremiumCoupon)
                }

                else -> {
                    viewModel.setEvent(event = CouponContract.Event.OnErrorDismissed)
                }
            }
        }
    }
    // Any fetch state other than IsLoading, such as an error state, yields false and leaves the
    // controls enabled.
    val isLoading = (state.fetchState as? CouponContract.FetchState.IsLoading)?.isLoading ?: false
    BottomSheet(
        title = "",
        sheetState = bottomSheetState,
        isCancellable = !isLoading,
        onDismissRequest = {
            onDismissRequest()
        }
    ) {


        // Cancel and submit share one state, so cancel also shows loading and the user cannot
        // leave mid-request through it.
        val buttonState = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled

        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.enter_your_coupon_code),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineMedium
            )
            // Typing clears the error flag, so the invalid coupon message disappears as soon as
            // the code changes.
            RoundedTextField(
                value = code,
                label = stringResource(id = R.string.code),
                onValueChange = { code = it
                    codeError = false
                                 },
                isError = codeError,
                errorValue = stringResource(id = R.string.invalid_coupon),
                isEnabled = !isLoading
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PressableButton(
                    modifier = Modifier.weight(1f),
                    color = PressableButtonColor.Blond,
                    state = buttonState,
                    text = stringResource(id = R.string.cancel),
                    onClick = { dismissManually { onDismissRequest() } },
                    buttonEffectRaw = R.raw.pop_backward
                )
                // The flag is reset before sending, so a stale error from a previous attempt is
                // not shown while this one runs; the code is sent as typed, even when empty.
                PressableButton(
                    modifier = Modifier.weight(1f),
                    color = PressableButtonColor.Green,
                    state = buttonState,
                    text = stringResource(id = R.string.submit),
                    onClick = {
                        codeError = false
                        viewModel.setEvent(CouponContract.Event.OnSubmitCoupon(code))
                    }
                )
            }
        }
    }
}
