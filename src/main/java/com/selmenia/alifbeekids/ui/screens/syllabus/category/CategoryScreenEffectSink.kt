package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect
import kotlinx.coroutines.flow.FlowCollector

// Terminal collector that ignores every emitted effect.
internal object CategoryScreenEffectSink : FlowCollector<Effect?> {
    /**
     * Collecting with this only drives the flow, and every emitted value is dropped.
     */
    override suspend fun emit(value: Effect?) {
    }
}
