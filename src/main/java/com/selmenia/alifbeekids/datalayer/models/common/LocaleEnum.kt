/*
 * Defines the three app languages as constants, each overriding three getters, so a new language
 * must supply a code, a name resource and a flag resource.
 */
package com.selmenia.alifbeekids.datalayer.models.common

import com.selmenia.alifbeekids.R

/**
 * value is the two-letter language code; stringValue and flagValue are resource
 * ids for the display name and flag drawable.
 */
enum class LocaleEnum {
    /**
     * EN gives the code "en" with the English name and flag resources.
     */
    EN {
        override val value: String get() {
            return "en"
        }

        override val stringValue: Int get() {
            return R.string.english
        }

        override val flagValue: Int get() {
            return R.drawable.ic_english_flag
        }
    },
    /**
     * AR gives the code "ar" with the Arabic name and flag resources.
     */
    AR {
        override val value: String get() {
            return "ar"
        }

        override val stringValue: Int get() {
            return R.string.arabic
        }

        override val flagValue: Int get() {
            return R.drawable.ic_arabic_flag
        }

    },
    TR {
        override val value: String get() {
            return "tr"
        }

        override val stringValue: Int get() {
            return R.string.turkish
        }

        override val flagValue: Int get() {
            return R.drawable.ic_turkish_flag
        }

    };

    /**
     * No constant has a SerializedName, so Gson would write the constant name, such as "EN",
     * rather than value.
     */
    abstract val value: String
    abstract val stringValue: Int
    abstract val flagValue: Int
}
