/*
 * Returns a rebuilt copy of the preferences with the offer flag, offer expiry and discount message
 * replaced.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import java.util.Calendar

internal fun UserPreferences.withOfferData(offerExpireSec : Long,packageDiscount : String) = this.toBuilder().apply {
    hasOffer = offerExpireSec > 0
    // Stored as an absolute expiry time in epoch seconds
    offerExpireInSec = if (offerExpireSec > 0) {
        // Holds the current time in seconds, so a time of 1,000 plus a 3,600 duration stores
        // 4,600.
        val milliSeconds = Calendar.getInstance().timeInMillis / 1000L
        milliSeconds + offerExpireSec
    } else {
        0L
    }
    this.discountMessage = packageDiscount
}.build()
