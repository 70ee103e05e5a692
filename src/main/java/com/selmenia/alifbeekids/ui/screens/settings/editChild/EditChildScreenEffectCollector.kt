/*
 * Discards every emitted edit-child effect; collecting a flow with it only drains values without
 * reacting to them.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildContract
import kotlinx.coroutines.flow.FlowCollector

internal object EditChildScreenEffectCollector : FlowCollector<EditChildContract.Effect> {
    override suspend fun emit(value: EditChildContract.Effect) = Unit
}
