package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getActById

/**
 * Declared non-null, so callers need no null check here.
 */
suspend fun SyllabusViewModel.getActivityEntity(actId: Long): SavedActivityEntity {
    return getActById(actId)
}
