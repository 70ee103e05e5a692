/*
 * Login response carrying a token string and a nested UserResDto under the key "user"; both are
 * nullable.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.selmenia.alifbeekids.datamodule.dto.user.UserResDto
import com.google.gson.annotations.SerializedName

data class LoginResDto(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("user")
    val user: UserResDto? = null
)
