/*
 * Groups the JSON shapes Gson maps for child records: a response whose payload is a list of child
 * entries, and three request bodies that differ in which fields they carry.
 */
package com.selmenia.alifbeekids.datalayer.models.child

import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class ChildModel : BaseResponse<List<ChildModel.Response>>() {
    data class Response(
        @SerializedName("id") var childId: Long,
        @SerializedName("name") var name: String,
        @SerializedName("gender") var gender: GenderEnum,
        @SerializedName("ageGroup") var ageGroup: String,
        @SerializedName("finishedActivities") var finishedActivities: Int,
        @SerializedName("totalActivities") var totalActivities: Int,
        @SerializedName("elapsedTime") var elapsedTime: Int,
    )

    /**
     * Gender is a plain string here, unlike the GenderEnum used in Response.
     */
    data class Request(
        @SerializedName("ageGroup") var ageGroup: String,
        @SerializedName("gender") var gender: String,
        @SerializedName("name") var name: String,
    )


    /**
     * Because id defaults to null, one class covers cases with and without an id, and Gson by
     * default leaves null fields out of the JSON.
     */
    data class EditAddRequest(
        @SerializedName("id") var id: Long? = null,
        @SerializedName("name") var name: String,
        @SerializedName("gender") var gender: String,
        @SerializedName("ageGroup") var ageGroup: String,
    )

    data class DeleteRequest(
        @SerializedName("id") var childId: Long,
    )
}
