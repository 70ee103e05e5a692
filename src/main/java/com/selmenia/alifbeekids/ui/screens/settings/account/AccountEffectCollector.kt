/*
 * Settings effects collector whose emit does nothing, so a flow collected into it is simply
 * drained.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract

import kotlinx.coroutines.flow.FlowCollector

internal object AccountEffectCollector : FlowCollector<SettingsContract.Effect> {
    override suspend fun emit(value: SettingsContract.Effect) {
        // Discards collected effects.
    }
}
