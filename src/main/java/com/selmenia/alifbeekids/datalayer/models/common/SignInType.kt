package com.selmenia.alifbeekids.datalayer.models.common

import com.selmenia.alifbeekids.R

/**
 * getValue gives the lowercase provider key and getIconValue a drawable resource id; each new
 * constant must override both.
 */
enum class SignInType {
    FACEBOOK {
        override fun getValue(): String {
            return "facebook"
        }

        override fun getIconValue(): Int {
            return R.drawable.ic_facebook_size
        }
    },
    GOOGLE {
        override fun getValue(): String {
            return "google"
        }

        override fun getIconValue(): Int {
            return R.drawable.ic_google_size
        }
    },
    EMAIL {
        override fun getValue(): String {
            return "email"
        }

        override fun getIconValue(): Int {
            return R.drawable.ic_google
        }
    };

    abstract fun getValue(): String
    abstract fun getIconValue(): Int
}
