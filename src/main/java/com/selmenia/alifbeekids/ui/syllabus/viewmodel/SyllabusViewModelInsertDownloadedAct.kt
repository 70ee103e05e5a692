package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datalayer.room.insertActivities

suspend fun SyllabusViewModel.saveDownloadedAct(savedActivityEntity: SavedActivityEntity) {
    // The insert runs first, so if it throws, the listed activity's oldVersion stays unchanged.
    insertActivities(savedActivityEntity)
    // Mark the matching listed activity with the version that was just stored
    _activities.value?.body?.find {
        it.activityId == savedActivityEntity.id
    }?.oldVersion = savedActivityEntity.actVersion
}
