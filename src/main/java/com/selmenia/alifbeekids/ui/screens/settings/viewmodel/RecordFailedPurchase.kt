/*
 * Stores a cancel-payment request for a failed billing result in state, without logging it or
 * calling cancelPayment.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmFailedReq
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.first

suspend fun PaymentViewModel.recordFailedPurchase(billingResult: BillingResult) {
    // Only the first emitted value of paymentData is taken; the call suspends until one arrives.
    val id = dataStoreManager.paymentData.first().transactionId
    setState {
        copy(
            requestCancelPayment = PaymentConfirmFailedReq(
                id,
                0,
                billingResult.responseCode
            )
        )
    }
}
