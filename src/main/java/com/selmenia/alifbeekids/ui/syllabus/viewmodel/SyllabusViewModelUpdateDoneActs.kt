/*
 * Reads only collectionActivityId from the request and passes it to updateCollectionDoneActs;
 * every other request field is ignored here.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel
import com.selmenia.alifbeekids.datalayer.room.updateCollectionDoneActs

suspend fun SyllabusViewModel.sendProgressRequest(request: SubmitAnswerModel.Request) {
    updateCollectionDoneActs(request.collectionActivityId)
}
