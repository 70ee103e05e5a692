// Stand-in for Firebase Performance's Trace (not served here): start/stop time it, stop logs it.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace(private val name: String) {
    private val attributes = mutableMapOf<String, String>()
    private var startedAt = 0L

    /**
     * Unlike Firebase Performance, no five-attribute limit or name checks.
     */
    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        Log.d("FirebasePerformance", "$name $attributes ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}
