/*
 * Suspending SyllabusViewModel extension that hands the activity and childId to deleteFavAct; the
 * caller receives no result.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.deleteFavAct

suspend fun SyllabusViewModel.removeFavoriteFromServer(activity: CollectionActivityEntity, childId: Long) {
    deleteFavAct(activity, childId)
}
