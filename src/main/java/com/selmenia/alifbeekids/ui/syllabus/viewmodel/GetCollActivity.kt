package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getCollAct

/**
 * Delegates to getCollAct, and the result is declared non-null.
 */
suspend fun SyllabusViewModel.getCollActivity(id: Long): CollectionActivityEntity{
    return getCollAct(id)
}
