/*
 * Gson-serialized request body holding the old and new password; both default to null.
 */
package com.selmenia.alifbeekids.datamodule.dto.auth

import com.google.gson.annotations.SerializedName

data class ChangePasswordReqDto(
    @SerializedName("oldPassword")
    val oldPassword: String? = null,

    @SerializedName("newPassword")
    val newPassword: String? = null
)
