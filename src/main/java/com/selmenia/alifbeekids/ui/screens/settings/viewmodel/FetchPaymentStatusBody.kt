/*
 * Suspend bridge that hands back getPaymentStatusUseCase's BaseRes result unchanged, leaving error
 * handling to the caller.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentStatusRes

internal suspend fun PaymentViewModel.fetchPaymentStatusBody(): BaseRes<PaymentStatusRes> {
    return getPaymentStatusUseCase.invoke()
}
