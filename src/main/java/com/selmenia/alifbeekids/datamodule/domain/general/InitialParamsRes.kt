/*
 * Bundles startup parameters: Android platform data, policy and terms texts, links, trial period,
 * child limit and parent-area data.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class InitialParamsRes(

    val androidPlatform : AndroidPlatform,
    val privacyPolicy: String,
    val termsOfService: String,
    val links: Links,
    val ourApps: OurApps,
    val trialPeriod: Int,
    val maxChildren: Int,
    val homeParentArea: ParentAreaLang
)
