/*
 * Collects add-child effects and discards every one, for callers that need a collector but no
 * reaction.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.AddChildContract

import kotlinx.coroutines.flow.FlowCollector

internal object IgnoreAddChildEffects : FlowCollector<AddChildContract.Effect> {
    override suspend fun emit(value: AddChildContract.Effect) {
        // Ignore the effect
    }
}
