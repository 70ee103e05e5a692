/*
 * Defines the exchange for submitting an answer: what is sent, and a reply with a nullable solved
 * count.
 */
package com.selmenia.alifbeekids.datalayer.models.syllabus.activities

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class SubmitAnswerModel : BaseResponse<SubmitAnswerModel.Response>() {

    /**
     * The request names the collection activity and the elapsed time; childId goes out under the
     * JSON key studentId.
     */
    data class Request(
        @SerializedName("studentId")
        var childId: Long,
        @SerializedName("collectionActivityId")
        var collectionActivityId: Long,
        @SerializedName("elapsedTime")
        var elapsedTime: Int
    )

    data class Response(
        @SerializedName("solvedCount")
        var solvedCount: Int? = null
    )
}
