/*
 * Marks an activity done by handing only its id to the database repository.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

suspend fun SyllabusViewModel.submitActivityDbUpdate(subCatAct: SubCatAct) {
    databaseRepo.updateSubCatDoneActs(subCatAct.id)
}
