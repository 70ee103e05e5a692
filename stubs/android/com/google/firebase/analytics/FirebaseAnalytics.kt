// Stand-in for Firebase Analytics (its real library needs Google services config and a device):
// events and user properties go to Logcat only, with the members the app calls.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.d(TAG, "user property $name=$value")
    }

    fun setUserId(id: String?) {
        Log.d(TAG, "user id $id")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
