/*
 * Restores a purchase for the given token: it marks the payment screen as loading, asks the
 * repository, and saves confirmation data when a body arrives. On an error response it aborts
 * instead.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRestoreReq
import java.util.concurrent.CancellationException

internal suspend fun PaymentViewModel.restorePaymentCoroutine(userToken: String, request: PaymentRestoreReq) {
    setState {
        copy(
            fetchState = PaymentContract.FetchState.IsLoading(true)
        )
    }
    val response = paymentRepo.restorePayment(userToken, request)
    if ((response as? BaseRes.Body)?.body != null) {
        dataStoreManager.setConfirmPaymentData()
    }
    if (response is BaseRes.Error) {
        restorePayFailedEvents()
        // The error key becomes the cancellation message. Coroutines treat this exception as
        // cancellation rather than failure.
        throw CancellationException(response.errorKey)
    }
}
