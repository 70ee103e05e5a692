/*
 * Request body for submitting activity progress, which Gson serializes to JSON; no field has a
 * default, so every value must be supplied.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class SubmitProgressReqDto(
    @SerializedName("studentId") val childId: Long,
    @SerializedName("subCategoriesActivitiesId") val subCategoriesActivitiesId: Long,
    @SerializedName("elapsedTime") val elapsedTime: Int,
    @SerializedName("isGameFinished") val isGameFinished: Boolean,
    @SerializedName("sessionId") val sessionId: Long,
    @SerializedName("previousActivityId") val previousActivityId: Long,
)
