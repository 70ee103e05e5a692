// Stand-in for sentry-android-core's AppStartMetrics (sentry-android-core 7 is not served): there
// is no Sentry Android SDK to report app-start timings to, so the calls do nothing.
package io.sentry.android.core.performance

import android.app.Application

object AppStartMetrics {
    @JvmStatic
    fun onApplicationCreate(application: Application) {}

    @JvmStatic
    fun onApplicationPostCreate(application: Application) {}
}
