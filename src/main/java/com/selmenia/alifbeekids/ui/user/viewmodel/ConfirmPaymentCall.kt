/*
 * Submits a payment confirmation for the given token and request through the settings view model's
 * API service.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.payment.PaymentConfirmModel

internal class ConfirmPaymentCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
    private val request: PaymentConfirmModel.Request,
) {
    /**
     * Runs on the caller's coroutine context and passes the nullable response back unchanged.
     */
    suspend operator fun invoke(): PaymentConfirmModel.Response? =
        viewModel.mApiService.submitConfirmPayment(token, request)
}
