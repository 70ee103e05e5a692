package com.selmenia.alifbeekids.ui.screens.settings.payment

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract
import kotlinx.coroutines.flow.FlowCollector

// Terminal collector for the effect flow; the effects are handled before they reach it.
internal object PaymentEffectSink : FlowCollector<PaymentContract.Effect> {
    /**
     * Discards every value, so collecting into it only drives the upstream flow.
     */
    override suspend fun emit(value: PaymentContract.Effect) = Unit
}
