/*
 * Supported app languages, each keyed by a lowercase code.
 */
package com.selmenia.alifbeekids.datamodule.common

import java.util.Locale

enum class LocaleEnum(val value: String) {
    UNRECOGNIZED(""),
    En(value = "en"),
    Ar(value = "ar"),
    Tr(value = "tr"),
    Es(value = "es"),
    Uz(value = "uz"),
    De(value = "de");

    companion object {
        /**
         * Lowercasing with Locale.ENGLISH keeps the match independent of the device locale; "DE"
         * gives De, while null or "fr" gives En, so UNRECOGNIZED is never returned.
         */
        fun getLocaleByString(localeStr: String?): LocaleEnum = when (localeStr?.lowercase(Locale.ENGLISH)) {
            En.value -> En
            Ar.value -> Ar
            Tr.value -> Tr
            Es.value -> Es
            Uz.value -> Uz
            De.value -> De
            else -> En
        }
    }
}
