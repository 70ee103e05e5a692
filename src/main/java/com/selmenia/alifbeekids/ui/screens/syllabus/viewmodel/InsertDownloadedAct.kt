package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct

/**
 * Stores one SavedAct by wrapping it in a one-element array for insertActivities.
 */
internal suspend fun SyllabusViewModel.insertDownloadedAct(savedAct: SavedAct) {
    databaseRepo.insertActivities(arrayOf(savedAct))
}
