/*
 * Holds the report contact choice that Gson reads from JSON; every field is nullable and defaults
 * to null, so a missing key leaves null.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class ReportContactOptionDto(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("verified")
    val verified: Boolean? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null
)
