/*
 * Logs an activity completion to Firebase with isGameFinished set to true, passing the
 * entry-source flag and elapsed seconds unchanged.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

suspend fun SyllabusViewModel.submitActivityEvent(subCatAct: SubCatAct, fromSubCat: Boolean, elapsedTimeInSec: Int) {
    // Entered from a sub-category maps to 0, otherwise 1
    sendFirebaseEventActivityCompleted(subCatAct.id, isFromHome = if(fromSubCat) 0 else 1, elapsedTimeInSec, isGameFinished = true)
}
