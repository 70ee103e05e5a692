// Stand-in for sentry-android-core's SentryLogcatAdapter (sentry-android-core 7 is not served):
// writes to Logcat as the real one does, without the Sentry breadcrumb.
package io.sentry.android.core

import android.util.Log

/**
 * Lacks Sentry's v, d, i, w, wtf.
 */
object SentryLogcatAdapter {
    @JvmStatic
    fun e(tag: String?, msg: String): Int = Log.e(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?): Int = Log.e(tag, msg, tr)
}
