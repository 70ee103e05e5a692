/*
 * Describes a device report: Request gathers OS, hardware, locale, install and screen facts as
 * JSON fields, and the reply parses as a BaseResponse whose Response holds only an added flag.
 */
package com.selmenia.alifbeekids.datalayer.models.batchdata

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class BatchDataModel : BaseResponse<BatchDataModel.Response>() {

    /**
     * Reply payload; added is read from the JSON key of the same name.
     */
    data class Response(
        @SerializedName("added") var added: Boolean
    )

    /**
     * Screen sizes default to 0 and use snake_case keys, unlike the camelCase keys of the other
     * fields.
     */
    data class Request(
        @SerializedName("os") var os: String,
        @SerializedName("sdk") var sdk: String,
        @SerializedName("uuid") var uuid: String,
        @SerializedName("model") var model: String,
        @SerializedName("serial") var serial: String,
        @SerializedName("product") var product: String,
        @SerializedName("version") var version: String,
        @SerializedName("language") var language: String,
        @SerializedName("platform") var platform: String,
        @SerializedName("appVersion") var appVersion: String,
        @SerializedName("countryCode") var countryCode: String,
        @SerializedName("installDate") var installDate: String,
        @SerializedName("manufacturer") var manufacturer: String,
        @SerializedName("screen_width") var screenWidth: Int = 0,
        @SerializedName("screen_height") var screenHeight: Int = 0

    )

}
