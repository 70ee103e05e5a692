/*
 * Describes the JSON shape of a user meta response for Gson: Response nests an optional
 * AdminObject and an optional OfferPackage, and the class extends BaseResponse over a nullable
 * Response.
 */
package com.selmenia.alifbeekids.datalayer.models.user

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class UserMetaModel : BaseResponse<UserMetaModel.Response?>() {
    /**
     * The key childrenDoneActivities is read into totalDoneActivities, and the key full is read
     * into full_access, so only the SerializedName strings have to match the JSON.
     */
    data class Response(
        @SerializedName("childrenDoneActivities")
        var totalDoneActivities: Int,

        @SerializedName("childrenCount")
        val childrenCount: Int,

        @SerializedName("admin")
        val admin: AdminObject?,

        @SerializedName("language")
        val language: String?,
        @SerializedName("signInType")
        val signInType: String?,

        @SerializedName("offerPackage")
        var offerPackage: OfferPackage? = null,
    )

    data class AdminObject(
        @SerializedName("full")
        var full_access: Boolean,
        @SerializedName("isAdmin")
        var isAdmin: Boolean,
    )

    data class OfferPackage(
        @SerializedName("packageDiscount")
        var packageDiscount: String? = null,

        @SerializedName("offerExpireSec")
        var offerExpireSec: Long? = null,

        @SerializedName("offerExpireTime")
        var offerExpireTime: Long? = null,
    )
}
