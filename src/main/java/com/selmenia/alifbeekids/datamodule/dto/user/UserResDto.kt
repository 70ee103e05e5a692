/*
 * Maps the JSON key "id" onto userId, next to an optional email.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class UserResDto(
    @SerializedName("id")
    val userId: Long? = null,

    @SerializedName("email")
    val email: String? = null
)
