/*
 * Gson target for the progress submission reply, which carries only the inserted flag.
 */
package com.selmenia.alifbeekids.datamodule.dto.syllabus

import com.google.gson.annotations.SerializedName

data class SubmitProgressResDto(
    @SerializedName("inserted") val inserted: Boolean? = null,
)
