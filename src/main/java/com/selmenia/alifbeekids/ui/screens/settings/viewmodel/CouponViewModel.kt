/*
 * Handles the coupon screen's events: it sends screen names to analytics, clears the error state,
 * submits a coupon code or refreshes account data after payment. A submission reads the stored
 * token, sends the code to the payment repository and branches on the coupon type in the reply. A
 * premium coupon leads into fetchDataAfterPayment, which fetches user meta, payment status and
 * syllabus at the same time. Loading and refresh failures are kept in fetchState. Success and
 * coupon errors go out as one-shot effects.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.common.CouponType
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.ApplyCouponReq
import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.screens.settings.payment.CouponContract
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.ui.utils.runCancellable
import com.selmenia.alifbeekids.usecase.GetPaymentStatusUseCase
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase
import com.selmenia.alifbeekids.usecase.GetUserMetaUseCase
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CouponViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val dataStoreManager: DataStoreManager,
    val getUserMetaUseCase: GetUserMetaUseCase,
    val getSyllabusUseCase: GetSyllabusUseCase,
    val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<CouponContract.Event, CouponContract.State, CouponContract.Effect>(
    analyticsUtils,
    initialState = CouponContract.State()
) {
    /**
     * Sending OnErrorDismissed sets fetchState back to NoFetch, which clears a
     * FetchDataAfterPayment error left by a failed refresh.
     */
    override fun handleEvent(event: CouponContract.Event) {
        when (event) {
            is CouponContract.Event.SendFirebaseScreenName -> sendFirebaseScreenNames(event.screenName)
            CouponContract.Event.OnErrorDismissed -> setState { copy(fetchState = CouponContract.FetchState.NoFetch) }
            CouponContract.Event.FetchDataPremiumCoupon -> fetchDataAfterPayment()
            is CouponContract.Event.OnSubmitCoupon -> submitCoupon(event.code)
        }
    }

    // Refreshes user meta, payment status and syllabus in parallel after a premium coupon was applied
    private fun fetchDataAfterPayment() {
        viewModelScope.launch {
            // runCancellable wraps the whole refresh. Only its Success and Cancel results are
            // handled below: Success clears loading and emits SucceedPremium, while Cancel keeps
            // its error in state for the screen.
            val response = runCancellable {
                // Loading is set again inside the block, so the refresh shows loading even when it
                // starts from the OnSubmitCoupon path.
                setState { copy(fetchState = CouponContract.FetchState.IsLoading(true)) }
                val userMetaDeferred = async { getUserMetaUseCase.invoke() }
                val paymentDeferred = async { getPaymentStatusUseCase.invoke() }
                val syllabusDeferred = async { getSyllabusUseCase.invoke() }
                // The three results are thrown away because only completion matters. If any call
                // fails, awaitAll fails without waiting for the other two.
                awaitAll(userMetaDeferred, paymentDeferred, syllabusDeferred)
            }
            if (response is CancellableCallResult.Success) {
                setState { copy(fetchState = CouponContract.FetchState.NoFetch) }
                setEffect { CouponContract.Effect.SucceedPremium }
            }
            if (response is CancellableCallResult.Cancel) setState {
                copy(
                    fetchState = CouponContract.FetchState.FetchDataAfterPayment(
                        response.error
                    )
                )
            }
        }
    }
    private fun submitCoupon(code: String) {
        // Loading is set before the coroutine starts, so the screen shows it right away, before
        // the token read and network call finish.
        setState { copy(fetchState = CouponContract.FetchState.IsLoading(true)) }
        viewModelScope.launch {
            // first() takes one snapshot of the stored user data instead of collecting later
            // updates.
            val userData = dataStoreManager.userData.first()
            val token = userData.token
            val response = paymentRepo.applyCoupon(
                token,
                ApplyCouponReq(coupon = code)
            )
            (response as? BaseRes.Body)?.body?.let {
                // A code the server did not add is reported with the fixed key "200" in place of a
                // server error key.
                if (it.added) {
                    if (it.couponType == CouponType.Premium) {
                        // fetchState stays loading here. fetchDataAfterPayment clears it only when
                        // the refresh succeeds, or replaces it with an error state.
                        fetchDataAfterPayment()
                    } else if (it.couponType == CouponType.Voucher) {
                        setState { copy(fetchState = CouponContract.FetchState.NoFetch) }
                        setEffect { CouponContract.Effect.SucceedVoucher }
                    } else {
                        // CouponType.None: nothing to apply, so the dialog stops loading.
                        setState { copy(fetchState = CouponContract.FetchState.NoFetch) }
                    }
                } else {
                    setState { copy(fetchState = CouponContract.FetchState.NoFetch) }
                    setEffect { CouponContract.Effect.CouponCodeError(error = "200") }
                }
            }

            // A failed request passes the repository's errorKey on to the effect and then ends
            // loading.
            if (response is BaseRes.Error) {
                setEffect { CouponContract.Effect.CouponCodeError(error = response.errorKey) }
                setState { copy(fetchState = CouponContract.FetchState.NoFetch) }
            }
        }
    }
}
