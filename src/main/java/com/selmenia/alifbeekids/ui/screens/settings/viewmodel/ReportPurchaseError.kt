/*
 * Reports a failed billing result to analytics, records the same cancel request as
 * recordFailedPurchase, then calls cancelPayment.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmFailedReq
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.first

suspend fun PaymentViewModel.reportPurchaseError(billingResult: BillingResult) {
    analyticsUtils.sendUserSentryException(Exception("error responseCode: " + billingResult.responseCode))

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
    // Runs only after requestCancelPayment has been set in state above.
    cancelPayment()
}
