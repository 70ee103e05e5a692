/*
 * Provides a flow collector that discards each value, so an effect flow can be drained without
 * acting on anything.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract

import kotlinx.coroutines.flow.FlowCollector

/** Collector that ignores every effect. */
internal object SubCategoryEffectNoOpCollector : FlowCollector<SyllabusContract.Effect> {
    override suspend fun emit(value: SyllabusContract.Effect) = Unit
}
