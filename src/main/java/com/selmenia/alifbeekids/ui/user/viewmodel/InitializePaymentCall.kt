/*
 * Starts a payment for one product id through the view model's API service, on the caller's
 * coroutine context.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.payment.PaymentInitializeModel

internal class InitializePaymentCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
    private val productId: String,
) {
    /**
     * The product id is wrapped in a PaymentInitializeModel.Request, and the nullable response
     * comes back unchanged.
     */
    suspend operator fun invoke(): PaymentInitializeModel.Response? =
        viewModel.mApiService.submitInitPayment(token, PaymentInitializeModel.Request(productId))
}
