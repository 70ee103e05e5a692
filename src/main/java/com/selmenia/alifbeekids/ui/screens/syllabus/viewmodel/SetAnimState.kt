package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Shows the hint for the first or second animation loop after a short delay, unless that hint
 * was already seen or is already shown.
 */
internal suspend fun SyllabusViewModel.setAnimState(animState: AnimState) {
    // Only the first and second loops show a hint; other states leave the hint unchanged.
    if (animState != AnimState.FirstLoop && animState != AnimState.SecondLoop) return
    // Once a hint has been seen, it is not shown again.
    if (animState == AnimState.FirstLoop && dataStoreManager.hintData.first().activitiesHintSeen) return
    if (animState == AnimState.SecondLoop && dataStoreManager.hintData.first().academicHintSeen) return
    val newHint = when (animState) {
        AnimState.FirstLoop -> HintType.Activities
        AnimState.SecondLoop -> HintType.Academic
        else -> null
    }
    // Skips the delay and update when this hint is already shown.
    if (newHint == (uiState.value as State).hintType) return
    // Waits 1100 ms, then sets the hint without checking the state again.
    delay(1100)
    setState { copy(hintType = newHint) }
}
