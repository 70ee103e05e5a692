/*
 * Delegates syllabus loading to the view model's use case and returns its result.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

internal suspend fun SettingsViewModel.fetchSyllabus() = getSyllabusUseCase()
