/*
 * Wraps one nullable url string, serialized under the JSON key url.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class UrlBodyDto(
    @SerializedName("url")
    val url: String? = null
)
