package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event.OnActivityClosed
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State

/**
 * Reports a closed activity, using the currently selected activity from the state.
 */
internal suspend fun SyllabusViewModel.sendActivityCanceled(event: Event) {
    // The id is null when no activity is selected and is passed on as null.
    val actId = (uiState.value as State).selectedSubCatAct?.id
    // Any event other than OnActivityClosed fails the cast. Closing outside the subcategory
    // screen reports 1, as in handleEvent.
    sendFirebaseEventActivityCanceled(
        actId,
        if ((event as OnActivityClosed).fromSubCatScreen) 0 else 1,
        event.elapsedTimeInSec
    )
}
