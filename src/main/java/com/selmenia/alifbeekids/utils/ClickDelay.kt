/*
 * Runs a block only when 800 ms of elapsed realtime have passed since the last accepted run;
 * ignored calls do not restart the wait.
 */
package com.selmenia.alifbeekids.utils

import android.os.SystemClock

class ClickDelay{

    private var mLastClickTime: Long = 0

    operator fun invoke(block: () -> Unit) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
            return
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            block.invoke()
        }
    }

}
