/*
 * Passes a fetched syllabus response to the database handler, then clears the view model's
 * selected ids.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.room.handleDBSyllabus

suspend fun SyllabusViewModel.setDBSyllabus(syllabus: SyllabusNewModel.Response){
    handleDBSyllabus(syllabus)
    resetSelectedIds()
}
