/*
 * Gson maps an activity's size and screen_mode JSON keys here; missing keys stay null.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class ActivityMetaResDto(
    @SerializedName("size")
    val size: Float? = null,
    @SerializedName("screen_mode")
    val screenMode: String? = null
)
