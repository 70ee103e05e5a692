package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.ActivityUrlRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressReq
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.TestActivityRes
import com.selmenia.alifbeekids.datamodule.mapper.toBaseDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDto
import com.selmenia.alifbeekids.datamodule.retrofit.ApiUtils
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient

import javax.inject.Inject

class SyllabusRepoImpl @Inject constructor(
    private val retrofitClient: RetrofitClient
) : SyllabusRepo {

    /**
     * This is a getter rather than a stored field, so every access reads retrofitClient.apiService
     * when it runs instead of capturing it once at construction.
     */
    private val apiService
        get() = retrofitClient.apiService

    override suspend fun testActivities(token: String): BaseRes<List<TestActivityRes>> {
        return ApiUtils.handleRes(apiName = "api/v3/syllabus/get_activities_test") {
            apiService.getActivitiesTest(
                token = "Token $token"
            )
        }.toBaseDomain { dto -> dto.toDomain() }
    }

    override suspend fun activityUrl(
        token: String, activityId: Long
    ): BaseRes<ActivityUrlRes> {
        return ApiUtils.handleRes(apiName = "api/v3/syllabus/get_activity_url") {
            apiService.getActivityUrl(
                token = "Token $token",
                activityId = activityId
            )
        }.toBaseDomain { dto -> dto.toDomain() }
    }

    override suspend fun syllabus(
        token: String, childId: Long, withMusic: Boolean?
    ): BaseRes<SyllabusRes> {
        // withMusic is sent as an integer flag, where true becomes 1 and false becomes 0, so
        // withMusic = false still calls the music endpoint and only null skips it.
        return ApiUtils.handleRes(apiName = "api/v4/syllabus/get_syllabus") {
            // Falls back to the plain endpoint when withMusic is null or the music variant returns null
            withMusic?.let {
                apiService.getSyllabusV4WMusic(
                    token = "Token $token", childId = childId, withMusic = if (it) 1 else 0
                )
            } ?: apiService.getSyllabusV4(
                token = "Token $token", childId = childId
            )
        }.toBaseDomain { dto -> dto.toDomain() }
    }

    override suspend fun submitAnswer(
        token: String, request: SubmitProgressReq
    ): BaseRes<SubmitProgressRes> {
        return ApiUtils.handleRes(apiName = "api/v4/syllabus/set_progress") {
            apiService.submitProgressV4(
                token = "Token $token", requestBody = request.toDto()
            )
        }.toBaseDomain { dto -> dto.toDomain() }
    }
}
