/*
 * Sends the held confirm request with the token to the view model's API service through
 * submitConfirmPayment.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.payment.PaymentConfirmModel

internal class CancelPaymentConfirmCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
    private val request: PaymentConfirmModel.Request,
) {
    /**
     * No dispatcher switch happens here, so the call runs on the caller's coroutine context.
     */
    suspend operator fun invoke(): PaymentConfirmModel.Response? =
        viewModel.mApiService.submitConfirmPayment(token, request)
}
