/*
 * Declares the coupon screen's contract: the events it takes in, the one-off effects it sends out,
 * and a state that holds a single fetch state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class CouponContract {


    sealed class Event : UiEvent {
        data class SendFirebaseScreenName(val screenName: String) : Event()
        data class OnSubmitCoupon(val code: String) : Event()
        data object FetchDataPremiumCoupon : Event()
        data object OnErrorDismissed : Event()
    }

    sealed class Effect : UiEffect {
        data class CouponCodeError(val error: String) : Effect()
        data object SucceedVoucher : Effect()
        data object SucceedPremium : Effect()
    }

    data class State(
        val fetchState: FetchState = FetchState.NoFetch
    ) : UiState

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        /**
         * Carries both a loading flag and an optional error message, whose default is null.
         */
        data class IsLoading(
            val isLoading: Boolean,
            override val error: String? = null
        ) : FetchState()

        data class FetchDataAfterPayment(override val error: String? = null) : FetchState()

        /**
         * Member extension, so it can only be called where a FetchState is the dispatch receiver,
         * such as inside this class. It is true only for IsLoading with isLoading set;
         * IsLoading(false) and every other state give false.
         */
        val FetchState.loading: Boolean
            get() = when (this) {
                is IsLoading -> this.isLoading
                else -> false
            }
    }
}
