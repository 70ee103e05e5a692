/*
 * Deletes a saved activity from the database by gameId, then clears oldVersion on the in-memory
 * collection activity whose id is collGameId.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.deleteActById
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity

suspend fun SyllabusViewModel.deleteGame(gameId: Long, collGameId: Long) {
    deleteActById(gameId)
    // If the activities value or its body is null, or no entry matches, nothing in memory changes.
    val resBody: List<CollectionActivityEntity>? = _activities.value?.body
    resBody?.find { collAct ->
        collAct.id == collGameId
    }?.oldVersion = null
}
