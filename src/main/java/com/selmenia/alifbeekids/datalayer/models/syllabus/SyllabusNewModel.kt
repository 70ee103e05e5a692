/*
 * Models a syllabus reply for Gson, in which one Response carries three flat lists: categories,
 * collections and activities.
 */
package com.selmenia.alifbeekids.datalayer.models.syllabus

import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class SyllabusNewModel: BaseResponse<SyllabusNewModel.Response>()  {
    /**
     * Collections are not nested under their categories and link to them only through categoryId.
     */
    data class Response(
        @SerializedName("categories")
        var categories: List<CategoryEntity>,
        @SerializedName("collections")
        var collections: List<CollectionBody>,
        @SerializedName("activities")
        var activities: List<CollectionActivityEntity>
    )

    /**
     * A plain reply class for one collection, whereas categories and activities are read straight
     * into Room entity classes.
     */
    data class CollectionBody(
        @SerializedName("id")
        val id: Long,
        @SerializedName("order")
        val order: Int,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("categoryId")
        val categoryId: Long
    )
}
