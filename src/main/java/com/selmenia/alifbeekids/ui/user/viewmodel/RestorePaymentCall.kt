/*
 * Sends a payment restore request with the token to the view model's API service.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.payment.PaymentRestoreModel

internal class RestorePaymentCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
    private val request: PaymentRestoreModel.Request,
) {
    /**
     * No dispatcher switch is made here, so the call runs wherever the caller runs it.
     */
    suspend operator fun invoke(): PaymentRestoreModel.Response? =
        viewModel.mApiService.submitRestorePayment(token, request)
}
