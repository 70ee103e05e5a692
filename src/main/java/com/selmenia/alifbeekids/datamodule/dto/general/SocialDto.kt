/*
 * Gson-mapped flags for showing Google and Facebook options; either stays null when absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class SocialDto(
    @SerializedName("show_google")
    val showGoogle: Boolean? = null,

    @SerializedName("show_facebook")
    val showFacebook: Boolean? = null
)
