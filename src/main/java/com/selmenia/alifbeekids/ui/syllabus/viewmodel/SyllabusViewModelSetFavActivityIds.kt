/*
 * Forwards the activity, childId, isFreePath and collActId unchanged to insertFavAct and returns
 * its nullable List<Long> to the caller.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.insertFavAct

suspend fun SyllabusViewModel.setFavoriteToServer(
    activity: CollectionActivityEntity,
    childId: Long,
    isFreePath: Boolean,
    collActId: Long
): List<Long>? = insertFavAct(activity, childId, isFreePath, collActId)
