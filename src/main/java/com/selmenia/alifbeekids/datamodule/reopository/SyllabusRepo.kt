/*
 * Declares the suspend contract for fetching a child's syllabus, an activity's URL and test
 * activities, and for submitting answers; each call takes a token string and returns BaseRes.
 */
package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.ActivityUrlRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressReq
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.TestActivityRes

interface SyllabusRepo {

    /**
     * withMusic is nullable, so callers can pass null as well as true or false.
     */
    suspend fun syllabus(token: String, childId: Long, withMusic: Boolean?): BaseRes<SyllabusRes>

    suspend fun activityUrl(token: String, activityId: Long): BaseRes<ActivityUrlRes>

    suspend fun submitAnswer(token: String, request: SubmitProgressReq): BaseRes<SubmitProgressRes>

    suspend fun testActivities(token: String): BaseRes<List<TestActivityRes>>
}
