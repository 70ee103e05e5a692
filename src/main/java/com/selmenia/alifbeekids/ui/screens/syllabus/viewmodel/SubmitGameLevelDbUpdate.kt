/*
 * Same repository update as submitActivityDbUpdate, keyed only by the activity's id.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

suspend fun SyllabusViewModel.submitGameLevelDbUpdate(subCatAct: SubCatAct) {
    databaseRepo.updateSubCatDoneActs(subCatAct.id)
}
