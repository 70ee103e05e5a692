/*
 * Countdown timer that passes the remaining time to subclasses as hours, minutes and seconds;
 * finishing does nothing.
 */
package com.selmenia.alifbeekids.ui.payment

import android.os.CountDownTimer

abstract class PaymentTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() { }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 90,500 ms becomes 90 s, because integer division drops the 500 ms. That gives
        // seconds 30, minutes 1 and hours 0.
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / 1000 / 60 % 60
        val hours = millisUntilFinished / 1000 / 60 / 60
        onTick(seconds, minutes, hours)
    }

    protected abstract fun onTick(seconds: Long, minutes: Long, hours: Long)

}
