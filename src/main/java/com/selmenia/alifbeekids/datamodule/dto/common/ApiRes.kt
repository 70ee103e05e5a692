/*
 * Generic Gson envelope for API responses, with a success flag, an optional error string and a
 * typed body.
 */
package com.selmenia.alifbeekids.datamodule.dto.common

import com.google.gson.annotations.SerializedName

data class ApiRes<T>(
    @SerializedName("success") var isSuccess: Boolean = false,
    @SerializedName("error") var error: String? = null,
    @SerializedName("body")  var body: T? = null,
)
