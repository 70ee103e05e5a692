package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

/**
 * Returns userRepo's children result for the given user token unchanged.
 */
internal suspend fun SyllabusViewModel.fetchChildren(userToken: String) =
    userRepo.children(userToken)
