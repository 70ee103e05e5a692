/*
 * Response body mapping the JSON "exists" flag; it is null when the key is missing.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class CheckEmailExistenceResDto(
    @SerializedName("exists")
    val exists: Boolean? = null
)
