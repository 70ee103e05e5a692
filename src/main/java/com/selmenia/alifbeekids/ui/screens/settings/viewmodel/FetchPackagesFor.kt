/*
 * Loads purchasable packages for a user token into the view model state. State is reset to loading
 * with no packages or selection first; a body then updates offer data and state and asks
 * purchaseHelper for product details.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState
import java.util.Locale
import java.util.concurrent.CancellationException

suspend fun PaymentViewModel.fetchPackagesFor(userToken: String) {
    setState {
        copy(
            fetchState = FetchState.IsLoading(true),
            paymentPackages = null,
            selectedPackageIndex = -1
        )
    }
    // Empty, or a Body whose body is null, leaves the state as just set, still loading.
    when (val response = paymentRepo.getPackages(userToken)) {
        is BaseRes.Body -> {
            response.body?.let { packages ->
                setPackagesData(packages.description)
                packagesScreenEventOffer(packages.offerId)
                checkOfferTime()
                setState { copy(paymentPackages = packages) }
                purchaseHelper.getPurchasesDetails(packages.packages.map {
                    // Locale.ENGLISH makes product ids lowercase the same way on every device
                    // locale.
                    it.productId
                        .lowercase(Locale.ENGLISH)
                })
            }
        }

        is BaseRes.Empty -> {}
        is BaseRes.Error -> {
            throw CancellationException(response.errorKey)
        }
    }
}
