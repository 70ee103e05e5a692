package com.selmenia.alifbeekids.datalayer.models.common

import com.selmenia.alifbeekids.R

/**
 * value is the lowercase provider key and iconValue a drawable resource id; each new
 * constant must override both.
 */
enum class SignInType {
    FACEBOOK {
        override val value: String get() {
            return "facebook"
        }

        override val iconValue: Int get() {
            return R.drawable.ic_facebook_size
        }
    },
    GOOGLE {
        override val value: String get() {
            return "google"
        }

        override val iconValue: Int get() {
            return R.drawable.ic_google_size
        }
    },
    EMAIL {
        override val value: String get() {
            return "email"
        }

        override val iconValue: Int get() {
            return R.drawable.ic_google
        }
    };

    abstract val value: String
    abstract val iconValue: Int
}
