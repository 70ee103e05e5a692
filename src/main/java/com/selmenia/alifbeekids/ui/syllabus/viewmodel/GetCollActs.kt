/*
 * Loads a child's collection activities, choosing between a music query and a query for one
 * collection.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getCollActsByCollId
import com.selmenia.alifbeekids.datalayer.room.getCollActsMusic

/**
 * Example: id 0 calls getCollActsMusic(childId) and never uses id, while id 5 calls
 * getCollActsByCollId(5, childId).
 */
suspend fun SyllabusViewModel.fetchCollActs(id: Long, childId: Long): List<CollectionActivityEntity>?{
    // A collection id of 0 selects the music activities
    return if (id == 0L) getCollActsMusic(childId) else getCollActsByCollId(id, childId)
}
