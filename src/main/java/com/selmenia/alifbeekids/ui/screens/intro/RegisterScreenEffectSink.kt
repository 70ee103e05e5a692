/*
 * Flow collector that accepts each IntroContract.Effect and discards it, so collecting into it
 * only drains the flow.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import kotlinx.coroutines.flow.FlowCollector

internal object RegisterScreenEffectSink : FlowCollector<IntroContract.Effect> {
    override suspend fun emit(value: IntroContract.Effect) = Unit
}
