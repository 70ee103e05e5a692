/*
 * Groups the payment screen's state, one-shot effects, user events and request phases under one
 * contract class. State holds everything the screen renders: fetched packages, the chosen package,
 * a restored Google Play Billing purchase and the request bodies for confirming or cancelling a
 * payment. Events carry the Android Activity or Context when an action needs one. FetchState
 * records which request is running or has failed, with two helpers that read loading flags from
 * it.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import android.app.Activity
import android.content.Context
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmFailedReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmSuccessReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRes
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime
import com.selmenia.alifbeekids.utils.payment.FinalPaymentPackages
import com.android.billingclient.api.Purchase

class PaymentContract {
    /**
     * selectedPackageIndex starts at -1 to mean no package is chosen. offerTime starts at zero for
     * all three parts, and the package and request fields stay null until set.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val currentLocale: LocaleEnum,
        val finalPaymentPackages: FinalPaymentPackages? = null,
        val paymentPackages: PaymentRes? = null,
        val selectedPackageIndex: Int = -1,
        val restorePurchasedItem: Purchase? = null,
        val offerTime: PaymentOfferTime = PaymentOfferTime(0, 0, 0),
        val paymentConfirmBody: PaymentConfirmSuccessReq? = null,
        val requestCancelPayment: PaymentConfirmFailedReq? = null
    ) : UiState

    /**
     * UserDataFetched carries a restore flag, so one effect type covers both the purchase path and
     * the restore path.
     */
    sealed class Effect : UiEffect {
        data object FailedGoogleService : Effect()
        data object NoActiveRestoredPurchase : Effect()
        data class UserDataFetched(val isRestorePayment: Boolean) : Effect()
    }

    sealed class Event : UiEvent {
        data object OnVoucherResetPackages : Event()
        data object ReCancelPayment : Event()
        data class OnPackageSelected(val selectedIndex: Int) : Event()
        data class OnFetchUserData(val isRestorePayment: Boolean) : Event()
        data class OnSubscribeClicked(val activityContext: Activity) : Event()
        data object OnRestorePurchaseClicked : Event()
        data object OnRetryConfirmPayment : Event()
        data class OnGoogleServiceRetry(val context: Context) : Event()
        data object OnErrorDismissed : Event()
    }

    /**
     * Every phase except NoFetch carries an optional error, so one value tells both which request
     * it concerns and why it failed. Only IsLoading holds loading flags.
     */
    sealed class FetchState : UiFetchState() {
        data class FetchPaymentPackages(override val error: String? = null) : FetchState()
        data class InitializePayment(override val error: String? = null) : FetchState()
        data class ConfirmPayment(override val error: String? = null) : FetchState()
        data class CancelPayment(override val error: String? = null) : FetchState()
        data object NoFetch : FetchState()
        data class RestorePayment(override val error: String? = null) : FetchState()
        data class IsLoading(
            val isLoading: Boolean,
            val showLoader: Boolean = false,
            override val error: String? = null
        ) : FetchState()

        data class FetchAfterPaymentSuccess(override val error: String? = null) : FetchState()
        data class FetchAfterRestoreSuccess(override val error: String? = null) : FetchState()

        /**
         * This is declared inside FetchState, so it is a member extension. It can be called only
         * where a FetchState is in scope as dispatch receiver. Any phase other than IsLoading
         * reads as false, so ConfirmPayment("x").loading is false.
         */
        val FetchState.loading
            get(): Boolean {
                return if (this is IsLoading) this.isLoading else false
            }

        /**
         * showLoader defaults to false, so IsLoading(true) reports loading while this still
         * returns false.
         */
        val FetchState.showLoader
            get(): Boolean {
                return if (this is IsLoading) this.showLoader else false
            }
    }
}
