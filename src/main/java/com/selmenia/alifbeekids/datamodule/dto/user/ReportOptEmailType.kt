/*
 * Wraps one email, declared non-null, under the JSON key "email".
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class ReportOptEmailType(
    @SerializedName("email")
    val email: String
)
