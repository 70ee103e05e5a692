/*
 * Gets an activity's URL body from the API service by user token and id; the result may be null.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel

suspend fun SyllabusViewModel.fetchGameUrl(userToken: String, id: Long): ActivityModel.UrlBody? {
    return mApiService.getActivityUrl(userToken, id)
}
