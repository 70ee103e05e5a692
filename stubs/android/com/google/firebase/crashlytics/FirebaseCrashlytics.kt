// Stand-in for Firebase Crashlytics (not served here): keys and the user id go to Logcat only.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun setUserId(identifier: String) {
        Log.d(TAG, "user id $identifier")
    }

    /**
     * Crashlytics also has boolean and number overloads, missing here.
     */
    fun setCustomKey(key: String, value: String) {
        Log.d(TAG, "key $key=$value")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
