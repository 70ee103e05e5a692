/*
 * Carries the groups of links read from a JSON object; Gson maps each snake_case key, such as
 * "terms_of_service", onto its field by @SerializedName.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent key leaves it null; all fields but book are var and
 * can be reassigned after parsing.
 */
data class LinksDto(
    @SerializedName("help")
    var help: LangStringsDto? = null,
    @SerializedName("sound")
    var sound: SoundLearningTypeDto? = null,
    @SerializedName("privacy_policy")
    var privacyPolicy: LangStringsDto? = null,
    @SerializedName("terms_of_service")
    var termsService: LangStringsDto? = null,
    @SerializedName("sharing_app")
    var sharingApp: LangStringsDto? = null,
    @SerializedName("reports")
    var reports: ReportLinksDto? = null,
    @SerializedName("work_sheet")
    var workSheet: UrlBodyDto? = null,
    @SerializedName("book")
    val book: UrlBodyDto? = null
)
