package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

/**
 * Returns databaseRepo.getDynamicContentNew's result directly, without transforming it.
 */
internal suspend fun SyllabusViewModel.getCategories() = databaseRepo.getDynamicContentNew()
