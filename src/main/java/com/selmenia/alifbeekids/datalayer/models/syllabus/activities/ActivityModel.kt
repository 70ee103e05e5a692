/*
 * Defines the JSON shape of an activity listing for Gson. The response wrapper's payload is a list
 * of per-activity records, each mapped field by field through its serialized name. A separate
 * one-field body carries a URL.
 */
package com.selmenia.alifbeekids.datalayer.models.syllabus.activities

import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class ActivityModel : BaseResponse<List<ActivityModel.Response>>() {

    /**
     * One activity record. The Kotlin name activityType reads the JSON key type. The icon,
     * collection and three order fields are nullable, so a record may lack any of them.
     */
    data class Response(
        @SerializedName("activityId")
        var activityId: Long = 0L,
        @SerializedName("assetsVer")
        var assetsVer: Int = 0,
        @SerializedName("collectionActivityId")
        var collectionActivityId: Int,
        @SerializedName("type")
        var activityType: ActivityType? = null,
        @SerializedName("data")
        var data: String? = null,
        @SerializedName("fileName")
        var fileName: String = "",
        @SerializedName("createdAt")
        var createdAt: String? = null,
        @SerializedName("updatedAt")
        var updatedAt: String? = null,
        @SerializedName("path")
        var path: String? = null,
        @SerializedName("iconName")
        var iconName: String? = null,
        @SerializedName("iconPath")
        var iconPath: String? = null,
        @SerializedName("collectionName")
        var collectionName: String? = null,
        @SerializedName("categoryOrder")
        var categoryOrder: Int? = null,
        @SerializedName("collectionOrder")
        var collectionOrder: Int? = null,
        @SerializedName("activityOrder")
        var activityOrder: Int? = null,
        var downloaded: Boolean = false
    )

    /**
     * Body holding a single URL; the property activityUrl is written under the JSON key url.
     */
    data class UrlBody(
        @SerializedName("url")
        var activityUrl: String = ""
    )
}
