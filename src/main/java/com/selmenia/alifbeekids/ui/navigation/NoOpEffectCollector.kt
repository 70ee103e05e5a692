/*
 * Terminal collector that ignores each settings effect, for flows whose effects are already
 * handled upstream in onEach.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import kotlinx.coroutines.flow.FlowCollector

internal object NoOpEffectCollector : FlowCollector<SettingsContract.Effect> {
    override suspend fun emit(value: SettingsContract.Effect) = Unit
}
