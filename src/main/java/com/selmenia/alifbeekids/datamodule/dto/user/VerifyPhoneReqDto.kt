/*
 * Gson-serialized request body holding one nullable string under JSON key code.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class VerifyPhoneReqDto(
    @SerializedName("code")
    val code: String? = null,
)
