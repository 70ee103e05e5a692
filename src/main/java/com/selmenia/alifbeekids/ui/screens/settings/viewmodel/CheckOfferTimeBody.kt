/*
 * Runs the offer countdown through setState into offerTime until the time reaches zero or the
 * given scope stops being active.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Counts the offer down once per second and publishes the remaining hours, minutes and seconds.
internal suspend fun PaymentViewModel.checkOfferTimeBody(
    scope: CoroutineScope,
    offerSeconds: Long
) {
    var timeMilli = offerSeconds * 1000L
    while (scope.isActive) {
        // Each pass subtracts before publishing, so 3661 seconds first shows 1 h 1 m 0 s.
        timeMilli -= 1000L
        val seconds = (timeMilli / 1000) % 60
        val minutes = ((timeMilli / 1000) / 60) % 60
        val hours = (((timeMilli / 1000) / 60) / 60)
        // A start of one second, zero or a negative value ends here on the first pass and
        // publishes 0:0:0.
        if (hours <= 0 && minutes <= 0 && seconds <= 0) {
            setState { copy(offerTime = PaymentOfferTime(0L, 0L, 0L)) }
            break
        }
        setState { copy(offerTime = PaymentOfferTime(hours, minutes, seconds)) }
        delay(1000L)
    }
}
