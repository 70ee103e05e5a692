/*
 * Sends the request with the token through mApiService.submitAnswer and returns the nullable
 * response; any thrown exception reaches the caller.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel

suspend fun SyllabusViewModel.sendProgressWithToken(
    token: String,
    request: SubmitAnswerModel.Request
): SubmitAnswerModel.Response? = mApiService.submitAnswer(token, request)
