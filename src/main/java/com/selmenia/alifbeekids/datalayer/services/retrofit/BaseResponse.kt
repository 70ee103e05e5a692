/*
 * Open generic envelope for server replies; subclasses fix T, and absent fields keep these
 * defaults.
 */
package com.selmenia.alifbeekids.datalayer.services.retrofit

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {
    @SerializedName("success")
    var isSuccess: Boolean = false

    @SerializedName("body")
    var body: T? = null

    /**
     * Has no SerializedName, so Gson maps it from the JSON key named code.
     */
    var code: Int = 0

    @SerializedName("error")
    var error: String? = null
}
