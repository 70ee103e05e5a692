/*
 * Describes the JSON payload of an initial parameters response as Gson-mapped Kotlin classes.
 * InitialParamsModel plugs its nested Response type into BaseResponse, and Response nests platform
 * settings, localized links and per-language app listings, each field bound to its JSON key by
 * SerializedName.
 */
package com.selmenia.alifbeekids.datalayer.models.general

import com.selmenia.alifbeekids.datalayer.models.common.LangModel
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class InitialParamsModel : BaseResponse<InitialParamsModel.Response>() {
    /**
     * The three trailing fields default to null, so they may be absent from the JSON; privacy
     * policy and terms appear here as plain strings and again inside links as LangStrings.
     */
    data class Response(
        @SerializedName("android_platform")
        var androidPlatform: AndroidPlatform,
        @SerializedName("privacy_policy")
        var privacyPolicy: String,
        @SerializedName("terms_of_service")
        var termsOfService: String,
        @SerializedName("links")
        var links: Links,
        @SerializedName("our_apps")
        var ourApps: OurApps? = null,
        @SerializedName("trial_period")
        var trialPeriod: Int? = null,
        @SerializedName("max_children")
        var maxChildren: Int? = null
    )

    /**
     * Version fields are kept as raw strings; appVersion and minVersion are not compared here.
     */
    data class AndroidPlatform(
        @SerializedName("social")
        var social: Social,
        @SerializedName("app_version")
        var appVersion: String,
        @SerializedName("min_version")
        var minVersion: String,
        @SerializedName("update_store_url")
        var updateStoreUrl: String
    )

    data class Links(
        @SerializedName("help")
        var help : LangModel.LangStrings,
        @SerializedName("privacy_policy")
        var privacyPolicy: LangModel.LangStrings,
        @SerializedName("terms_of_service")
        var termsService : LangModel.LangStrings
    )

    data class Social(
        @SerializedName("show_google")
        var showGoogle: Boolean,
        @SerializedName("show_facebook")
        var showFacebook: Boolean
    )

    /**
     * Each list is keyed by a language code and stays null when that key is missing.
     */
    data class OurApps(
        @SerializedName("ar")
        var arList: List<OurAppBody>? = null,
        @SerializedName("en")
        var enList: List<OurAppBody>? = null,
        @SerializedName("tr")
        var trList: List<OurAppBody>? = null,
    )

    data class OurAppBody(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("android_link")
        var androidLink: String? = null,
    )
}
