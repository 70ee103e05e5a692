/*
 * Turns each payment effect into a UI reaction by setting one of the passed dialog flags, and for
 * fetched user data it also invokes the premium callback.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.runtime.MutableState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract

internal fun handlePaymentEffect(
    effect: PaymentContract.Effect,
    onSuccessPremium: () -> Unit,
    showNoActiveRestoredPurchase: MutableState<Boolean>,
    showRestoreSuccessMsg: MutableState<Boolean>,
    showSuccessPayment: MutableState<Boolean>,
    showGooglePlay: MutableState<Boolean>,
): Unit = when (effect) {
    PaymentContract.Effect.NoActiveRestoredPurchase -> {
        showNoActiveRestoredPurchase.value = true
    }

    is PaymentContract.Effect.UserDataFetched -> {
        // A restore and a new purchase set different success flags.
        if (effect.isRestorePayment) {
            showRestoreSuccessMsg.value = true
        } else {
            showSuccessPayment.value = true
        }
        // Called in both branches, after the flag is set.
        onSuccessPremium()
    }

    PaymentContract.Effect.FailedGoogleService -> {
        showGooglePlay.value = true
    }
}
