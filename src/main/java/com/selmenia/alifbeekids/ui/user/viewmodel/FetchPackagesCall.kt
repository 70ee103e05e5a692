/*
 * Fetches the payment packages for a token from the view model's API service, without switching
 * dispatcher.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel

internal class FetchPackagesCall(
    private val viewModel: SettingsViewModel,
    private val token: String,
) {
    suspend operator fun invoke(): PaymentModel.Response? = viewModel.mApiService.getPackages(token)
}
