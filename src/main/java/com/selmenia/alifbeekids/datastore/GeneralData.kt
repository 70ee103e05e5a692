/*
 * Bundles per-locale URL lists for help, privacy, terms and sharing with two plain URL strings and
 * two Boolean sign-in flags.
 */
package com.selmenia.alifbeekids.datastore

data class GeneralData(
    val helpUrls: List<UrlLocale>,
    val privacyUrls: List<UrlLocale>,
    val termsUrls: List<UrlLocale>,
    val sharingUrls: List<UrlLocale>,
    val childStartUrl: String,
    val workSheetUrl: String,
    val hideGoogleSign: Boolean,
    val hideFacebookSign: Boolean
)
