/*
 * Deletes one activity by id through databaseRepo, returning nothing.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

internal suspend fun SyllabusViewModel.deleteAct(actId: Long) {
    databaseRepo.deleteActById(actId)
}
