/*
 * Confirms a successful payment with the pending paymentConfirmBody and reports the result. On a
 * non-null body it stores the purchase time in GMT millis, saves confirmation data and clears the
 * pending body. Error results are rethrown as CancellationException.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException

internal suspend fun PaymentViewModel.confirmPaymentBody(userToken: String) {
    setState { copy(fetchState = FetchState.IsLoading(true, true)) }
    // paymentConfirmBody must be set before this runs, since the !! throws otherwise.
    val res = paymentRepo.confirmSuccessPayment(
        userToken,
        uiState.value.paymentConfirmBody!!
    )
    sendFirebasePurchaseConfirmStatus(res)
    if (res is BaseRes.Body && res.body != null) {
        analyticsUtils.setFirebaseLastPurchaseDate(
            Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis()
        )
        dataStoreManager.setConfirmPaymentData()
        setState { copy(paymentConfirmBody = null) }
    }
    if (res is BaseRes.Error) throw CancellationException(res.errorKey)
}
