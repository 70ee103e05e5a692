/*
 * Gathers per-user settings from JSON and nests the admin, offer-package and report-contact
 * objects, which Gson fills the same way. Each field is nullable with a null default, so a missing
 * key leaves that field null.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class UserMetaResDto(
    @SerializedName("admin")
    val admin: AdminResDto? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("signInType")
    val signInType: String? = null,

    @SerializedName("offerPackage")
    val offerPackage: OfferPackageDto? = null,

    @SerializedName("withMusic")
    val withMusic: Boolean? = null,

    @SerializedName("reportContactOption")
    val reportContactOption: ReportContactOptionDto? = null
)
