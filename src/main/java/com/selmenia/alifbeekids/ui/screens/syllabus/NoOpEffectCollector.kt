/*
 * Implements a flow collector for syllabus effects whose emit accepts each value and discards it,
 * doing nothing.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract
import kotlinx.coroutines.flow.FlowCollector

private object NoOpEffectCollector : FlowCollector<SyllabusContract.Effect> {
    override suspend fun emit(value: SyllabusContract.Effect) = Unit
}
