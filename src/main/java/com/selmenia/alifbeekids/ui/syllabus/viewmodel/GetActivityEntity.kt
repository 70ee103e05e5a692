package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getActById

/**
 * Null when the activity was never saved.
 */
suspend fun SyllabusViewModel.getSavedActivity(actId: Long): SavedActivityEntity? {
    return getActById(actId)
}
