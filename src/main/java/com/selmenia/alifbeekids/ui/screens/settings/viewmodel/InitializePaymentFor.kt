/*
 * Starts a purchase: asks the server to initialize a payment for the chosen product, then opens
 * the billing flow from the given activity. An error response is rethrown as a
 * CancellationException carrying its error key.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import android.app.Activity
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentInitializeReq
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState
import com.selmenia.alifbeekids.utils.payment.FinalPackage
import java.util.concurrent.CancellationException

suspend fun PaymentViewModel.initializePaymentFor(
    userToken: String,
    finalPackage: FinalPackage,
    activityContext: Activity
) {
    setState { copy(fetchState = FetchState.IsLoading(true, true)) }
    val request = PaymentInitializeReq(finalPackage.packageBody.productId)

    when (val response = paymentRepo.initPayment(userToken, request)) {
        is BaseRes.Body -> {
            response.body?.let {
                // The transaction id is saved before billing starts; recordFailedPurchase and
                // reportPurchaseError later read it back from paymentData.
                dataStoreManager.setTransactionId(it.transactionId)
                launchBillingFlow(activityContext, finalPackage)
            }
        }

        is BaseRes.Empty -> {}
        is BaseRes.Error -> {
            throw CancellationException(response.errorKey)
        }
    }
}
