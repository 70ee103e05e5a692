/*
 * Gson-mapped response holding one nullable boolean read from JSON key verified.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class VerifyPhoneResDto(
    @SerializedName("verified")
    val verified: Boolean? = null,
)
