/*
 * Passes token and childId to mApiService.getSyllabusV3 and returns its nullable response without
 * catching failures.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel

suspend fun SyllabusViewModel.fetchSyllabus(
    token: String,
    childId: Long
): SyllabusNewModel.Response? = mApiService.getSyllabusV3(token, childId)
