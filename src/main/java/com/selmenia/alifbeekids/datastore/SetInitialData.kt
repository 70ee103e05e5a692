/*
 * Copies InitialParamsRes values into stored preferences: four per-locale link lists (help,
 * privacy policy, terms and sharing), two single URLs and two sign-in visibility flags. Each list
 * is cleared before it is refilled, so the stored entries follow the latest parameters instead of
 * piling up across calls. Each list receives one UrlLocaleProto per locale, in the fixed order EN,
 * AR, TR, ES, UZ, DE.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.LocaleProto
import com.selmenia.alifbeekids.UrlLocaleProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy
import com.selmenia.alifbeekids.datamodule.domain.general.InitialParamsRes

internal fun UserPreferences.setInitialData(initialParams: InitialParamsRes): UserPreferences =
    this.copy {

        // Without clear, addAll would append another six entries on every call, which would
        // duplicate each locale; two calls would leave twelve entries.
        helpUrl.clear()
        // Each locale and URL pair becomes a UrlLocaleProto through its builder. These per-locale
        // URLs are stored as given, while the two single URLs below are trimmed.
        helpUrl.addAll(
            listOf(
                LocaleProto.EN to initialParams.links.help.en,
                LocaleProto.AR to initialParams.links.help.ar,
                LocaleProto.TR to initialParams.links.help.tr,
                LocaleProto.ES to initialParams.links.help.es,
                LocaleProto.UZ to initialParams.links.help.uz,
                LocaleProto.DE to initialParams.links.help.de,
            ).map { pair ->
                UrlLocaleProto.newBuilder().setLocale(pair.first).setUrl(pair.second).build()
            }
        )

        privacyUrl.clear()
        privacyUrl.addAll(
            listOf(
                LocaleProto.EN to initialParams.links.privacyPolicy.en,
                LocaleProto.AR to initialParams.links.privacyPolicy.ar,
                LocaleProto.TR to initialParams.links.privacyPolicy.tr,
                LocaleProto.ES to initialParams.links.privacyPolicy.es,
                LocaleProto.UZ to initialParams.links.privacyPolicy.uz,
                LocaleProto.DE to initialParams.links.privacyPolicy.de,
            ).map { pair ->
                UrlLocaleProto.newBuilder().setLocale(pair.first).setUrl(pair.second).build()
            }
        )

        termsUrl.clear()
        termsUrl.addAll(
            listOf(
                LocaleProto.EN to initialParams.links.termsService.en,
                LocaleProto.AR to initialParams.links.termsService.ar,
                LocaleProto.TR to initialParams.links.termsService.tr,
                LocaleProto.ES to initialParams.links.termsService.es,
                LocaleProto.UZ to initialParams.links.termsService.uz,
                LocaleProto.DE to initialParams.links.termsService.de,
            ).map { pair ->
                UrlLocaleProto.newBuilder().setLocale(pair.first).setUrl(pair.second).build()
            }
        )

        sharingUrl.clear()
        sharingUrl.addAll(
            listOf(
                LocaleProto.EN to initialParams.links.sharingApp.en,
                LocaleProto.AR to initialParams.links.sharingApp.ar,
                LocaleProto.TR to initialParams.links.sharingApp.tr,
                LocaleProto.ES to initialParams.links.sharingApp.es,
                LocaleProto.UZ to initialParams.links.sharingApp.uz,
                LocaleProto.DE to initialParams.links.sharingApp.de,
            ).map { pair ->
                UrlLocaleProto.newBuilder().setLocale(pair.first).setUrl(pair.second).build()
            }
        )

        // Trimmed, so a value with leading or trailing whitespace is stored without it.
        childStatsUrl = initialParams.links.reports.childStats.trim()
        workSheetUrl = initialParams.links.workSheet.url.trim()

        // The flags are stored inverted: showGoogle true becomes hideGoogleSign false, so a
        // boolean that was never set keeps its default of false and the option shows.
        hideGoogleSign = !initialParams.androidPlatform.social.showGoogle
        hideFacebookSign = !initialParams.androidPlatform.social.showFacebook
    }
