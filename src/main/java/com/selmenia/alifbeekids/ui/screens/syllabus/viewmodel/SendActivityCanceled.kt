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
    // Any event other than OnActivityClosed fails the cast. The flag is negated, so closing
    // outside the subcategory screen reports true.
    sendFirebaseEventActivityCanceled(
        actId,
        !(event as OnActivityClosed).fromSubCatScreen,
        event.elapsedTimeInSec
    )
}
