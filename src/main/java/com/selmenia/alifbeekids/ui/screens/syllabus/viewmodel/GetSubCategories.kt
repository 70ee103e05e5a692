package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

/**
 * Passes a category id and child id to getSubCatWithActs, returning its result.
 */
internal suspend fun SyllabusViewModel.getSubCategories(
    catId: Long,
    selectedChildId: Long
) = databaseRepo.getSubCatWithActs(catId, selectedChildId)
