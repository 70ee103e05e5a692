/*
 * Collects parent lock effects and discards each one, so a flow collected with it is consumed
 * without any reaction.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockContract

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpEffectCollector : FlowCollector<ParentLockContract.Effect> {
    override suspend fun emit(value: ParentLockContract.Effect) {
        // Every effect is ignored.
    }
}
