/*
 * Gson model of the initial parameters: Android platform info, policy and terms text, links, other
 * apps, trial period and a child limit.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null;
 * parentAreaLang reads the key home_parent_area_v2.
 */
data class InitialParamsResDto(
    @SerializedName("android_platform") var androidPlatform: AndroidPlatformDto? = null,
    @SerializedName("privacy_policy") var privacyPolicy: String? = null,
    @SerializedName("terms_of_service") var termsOfService: String? = null,
    @SerializedName("links") var links: LinksDto? = null,
    @SerializedName("our_apps") var ourApps: OurAppsDto? = null,
    @SerializedName("trial_period") var trialPeriod: Int? = null,
    @SerializedName("max_children") var maxChildren: Int? = null,
    @SerializedName("home_parent_area_v2") var parentAreaLang: ParentAreaLangDto? = null,
)
