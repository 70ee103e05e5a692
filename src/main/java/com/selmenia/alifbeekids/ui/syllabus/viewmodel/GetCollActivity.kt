package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getCollAct

/**
 * Delegates to getCollAct; null when no row has that id.
 */
suspend fun SyllabusViewModel.getFailedActivity(id: Long): CollectionActivityEntity?{
    return getCollAct(id)
}
