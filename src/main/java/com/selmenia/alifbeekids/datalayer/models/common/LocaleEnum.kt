package com.selmenia.alifbeekids.datalayer.models.common

import com.selmenia.alifbeekids.R

/**
 * getValue returns the two-letter language code; getStringValue and getFlagValue return resource
 * ids for the display name and flag drawable.
 */
enum class LocaleEnum {
    EN {
        override fun getValue(): String {
            return "en"
        }

        override fun getStringValue(): Int {
            return R.string.english
        }

        override fun getFlagValue(): Int {
            return R.drawable.ic_english_flag
        }
    },
    AR {
        override fun getValue(): String {
            return "ar"
        }

        override fun getStringValue(): Int {
            return R.string.arabic
        }

        override fun getFlagValue(): Int {
            return R.drawable.ic_arabic_flag
        }

    },
    TR {
        override fun getValue(): String {
            return "tr"
        }

        override fun getStringValue(): Int {
            return R.string.turkish
        }

        override fun getFlagValue(): Int {
            return R.drawable.ic_turkish_flag
        }

    };

    /**
     * Each is abstract, so a new locale must override all three.
     */
    abstract fun getValue(): String
    abstract fun getStringValue(): Int
    abstract fun getFlagValue(): Int
}
