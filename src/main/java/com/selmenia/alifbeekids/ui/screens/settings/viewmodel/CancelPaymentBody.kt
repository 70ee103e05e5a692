/*
 * Sends the stored cancel request for this user token through paymentRepo. On a non-null body it
 * zeroes the saved transaction id. Every result is reported. An error result is then rethrown as
 * CancellationException.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState
import java.util.concurrent.CancellationException

/**
 * With no requestCancelPayment stored there is nothing to cancel: it returns without a call.
 */
internal suspend fun PaymentViewModel.cancelPaymentBody(userToken: String) {
    setState { copy(fetchState = FetchState.IsLoading(true, true)) }
    val res = paymentRepo.confirmCancelPayment(
        userToken,
        uiState.value.requestCancelPayment ?: return
    )
    if (res is BaseRes.Body && res.body != null) {
        dataStoreManager.setTransactionId(0L)
    }
    // Reporting comes before the throw, so failed replies are reported too.
    sendFirebasePurchaseConfirmStatus(res)
    if (res is BaseRes.Error) throw CancellationException(res.errorKey)
}
