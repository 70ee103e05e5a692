/*
 * Builds the premium packages page from a PaymentContract state and turns user actions and one-off
 * effects into dialogs and callbacks. The state decides what is drawn: the error modal, the
 * full-screen loader, the offer banner and the package list. One-off effects from effectFlow go to
 * handlePaymentEffect, which flips four local dialog flags or runs the premium success callbacks.
 * Taps become PaymentContract events through onEvent, most of them behind a shared click delay.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.FullscreenLoader
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract
import com.selmenia.alifbeekids.ui.utils.getActivity
import com.selmenia.alifbeekids.ui.utils.getFormattedOfferTime
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The packages page: header, offer banner while an offer runs, then the features, package cards,
 * subscribe/restore buttons and the terms and privacy links. Effects raise the result dialogs.
 */
@Composable
fun PaymentScreen(
    uiState: PaymentContract.State,
    effectFlow: Flow<PaymentContract.Effect>?,
    onEvent: (PaymentContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onOpenTermsOfService: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onPurchaseSuccess: (isOfferScreen: Boolean) -> Unit,
    onAfterPayment: () -> Unit,
    onBack: () -> Unit,
) {
    // The context supplies the activity for subscribing and is also handed to the Google service
    // retry event.
    val context = LocalContext.current
    // One delay guard is shared by the back, subscribe, restore, terms and privacy taps; package
    // selection does not go through it.
    val click = rememberClickDelay()
    // These four flags are written by handlePaymentEffect, and each one is cleared by its own
    // dialog's buttons. They live in remember, so they are local to this composition and are not
    // part of uiState.
    val showNoActiveRestoredPurchase = remember { mutableStateOf(false) }
    val showRestoreSuccessMsg = remember { mutableStateOf(false) }
    val showSuccessPayment = remember { mutableStateOf(false) }
    val showGooglePlay = remember { mutableStateOf(false) }

    // Keyed on effectFlow: a new flow cancels the old collection and starts a fresh one, and a
    // null flow collects nothing.
    LaunchedEffect(effectFlow) {
        // On a premium success both callbacks run in order: first onPurchaseSuccess, told whether
        // an offer was running, then onAfterPayment.
        effectFlow?.onEach { effect ->
            handlePaymentEffect(
                effect,
                onSuccessPremium = {
                    onPurchaseSuccess(uiState.offerTime.hasOfferTime)
                    onAfterPayment()
                },
                showNoActiveRestoredPurchase,
                showRestoreSuccessMsg,
                showSuccessPayment,
                showGooglePlay,
            )
        }?.collect(PaymentEffectSink)
    }

    // Retries resend the step that failed; anything else only dismisses.
    if (!uiState.fetchState.error.isNullOrEmpty()) {
        // Stays on screen for as long as the state's error is non-empty. A failed refetch of user
        // data is retried with OnFetchUserData, whose flag is true after a restore and false after
        // a payment.
        ErrorModal(
            fetchState = uiState.fetchState,
            onDismiss = { onEvent(PaymentContract.Event.OnErrorDismissed) },
            onRetry = {
                when (it) {
                    is PaymentContract.FetchState.ConfirmPayment -> onEvent(PaymentContract.Event.OnRetryConfirmPayment)
                    is PaymentContract.FetchState.CancelPayment -> onEvent(PaymentContract.Event.ReCancelPayment)
                    is PaymentContract.FetchState.FetchAfterPaymentSuccess -> onEvent(PaymentContract.Event.OnFetchUserData(false))
                    is PaymentContract.FetchState.FetchAfterRestoreSuccess -> onEvent(PaymentContract.Event.OnFetchUserData(true))
                    else -> onEvent(PaymentContract.Event.OnErrorDismissed)
                }
            }
        )
    }
    // The safe cast gives null for any state other than IsLoading, and null == true is false. So
    // the loader appears only for IsLoading with showLoader set; an IsLoading with showLoader
    // false draws nothing here.
    if ((uiState.fetchState as? PaymentContract.FetchState.IsLoading)?.showLoader == true)
        FullscreenLoader()
    // The Google service error reuses ErrorModal with a built InitializePayment state that holds
    // the internal server error text. Retry closes the modal before sending OnGoogleServiceRetry,
    // so a new failure effect can raise it again.
    if (showGooglePlay.value)
        ErrorModal(
            fetchState = PaymentContract.FetchState.InitializePayment(stringResource(R.string.internal_server_error)),
            onDismiss = { showGooglePlay.value = false },
            onRetry = {
                showGooglePlay.value = false
                onEvent(PaymentContract.Event.OnGoogleServiceRetry(context))
            }
        )
    // Confirming and dismissing both only clear the flag; no event reaches the view model.
    if (showNoActiveRestoredPurchase.value)
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.restore_purchase),
                description = stringResource(R.string.no_active_purchase),
                buttonText = stringResource(R.string.ok_)
            ),
            onConfirmClicked = { showNoActiveRestoredPurchase.value = false },
            onDismissRequest = { showNoActiveRestoredPurchase.value = false }
        )
    // One dialog serves both payment success and restore success. It is not cancellable, so only
    // its button closes it; that button clears both flags and leaves the screen through onBack.
    if (showSuccessPayment.value || showRestoreSuccessMsg.value)
        MessageDialog(
            MessageDialogData(
                title = stringResource(R.string.success_payment_msg),
                description = "",
                buttonText = stringResource(R.string.ok_),
                cancellable = false,
                imageId = R.drawable.ic_bottom_message_parent
            ),
            onConfirmClicked = {
                showSuccessPayment.value = false
                showRestoreSuccessMsg.value = false
                onBack()
            }
        )

    // Starts unspecified and is shared as state with PaymentHeaderItem and paymentLazyItemContent,
    // which receive the same holder; density goes along with it to the header.
    val headerHeight = remember { mutableStateOf(Dp.Unspecified) }
    val surface = MaterialTheme.colorScheme.surface
    // Seeded with the surface colour of the first composition; remember has no key, so a later
    // theme change does not reset it.
    val color = remember { Animatable(surface) }
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        AppTopBar(screenTitle = stringResource(R.string.go_premium), onBackNavClicked = { click { onBack() } })
        // weight(1f) gives this box the height left under the top bar, and BoxWithConstraints
        // exposes that height as maxHeight.
        BoxWithConstraints(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // This is the raw dp number as a Float: a 600dp area gives 600f, which is passed on as
            // minH.
            val minH = maxHeight.value
            LazyColumn(contentPadding = contentPadding) {
                item { PaymentHeaderItem(density, headerHeight) }
                item {
                    // The item exists even when there is no offer, so the items after it keep
                    // their positions while the banner animates in or out.
                    androidx.compose.animation.AnimatedVisibility(visible = uiState.offerTime.hasOfferTime) {
                        PaymentOfferBannerAnimation(uiState.offerTime)
                    }
                }
                // Packages and their descriptions are null while finalPaymentPackages is null.
                // Subscribe sends OnSubscribeClicked with the activity found from the context.
                paymentLazyItemContent(
                    color = color,
                    minH = minH,
                    headerHeight = headerHeight,
                    packages = uiState.finalPaymentPackages?.finalPackages,
                    packagesDesc = uiState.finalPaymentPackages?.packagesDescription,
                    offerTime = uiState.offerTime,
                    selectedPackageIndex = uiState.selectedPackageIndex,
                    currentLocale = uiState.currentLocale,
                    onPackageClicked = { onEvent(PaymentContract.Event.OnPackageSelected(it)) },
                    onSubscribeClicked = { click { onEvent(PaymentContract.Event.OnSubscribeClicked(context.getActivity())) } },
                    onRestorePurClicked = { click { onEvent(PaymentContract.Event.OnRestorePurchaseClicked) } },
                    onTermsClicked = { click { onOpenTermsOfService() } },
                    onPrivacyClicked = { click { onOpenPrivacyPolicy() } },
                )
            }
        }
    }
}

// Offer card above the packages: the offer text and the time left.
@Composable
internal fun PaymentOfferBanner(
    modifier: Modifier = Modifier,
    offerTime: PaymentOfferTime,
) {
    // The padding is set on the modifier outside the card, so it acts as a margin around the card
    // rather than as space inside it.
    Card(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.setting_offer_desc),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                textAlign = TextAlign.Center
            )
            // The countdown text is drawn from the same PaymentOfferTime the banner was given.
            PaymentOfferTimeContent(paymentOfferTime = offerTime)
        }
    }
}

// "Remaining time" with the countdown as hh:mm:ss.
@Composable
internal fun PaymentOfferTimeContent(paymentOfferTime: PaymentOfferTime) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.remaining_time),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // getFormattedOfferTime turns the offer time into the countdown string; this composable
        // only styles it.
        Text(
            text = getFormattedOfferTime(paymentOfferTime),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

// Placeholders while the packages load: the feature lines and three package cards.
@Composable
internal fun PaymentLoadingLayout() {
    // Seven placeholders in one column, 8dp apart: the first feature shimmer, three more feature
    // shimmers and three full-width card shimmers.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FirstPaymentFeatureShimmer()
        repeat(3) { PaymentFeatureShimmer() }
        repeat(3) { PaymentCardShimmer(modifier = Modifier.fillMaxWidth()) }
    }
}
