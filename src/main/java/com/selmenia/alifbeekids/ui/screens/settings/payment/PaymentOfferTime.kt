/*
 * Holds an offer countdown; hasOfferTime is true while any part is positive.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

data class PaymentOfferTime(
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
) {
    val hasOfferTime: Boolean
        get() = hours > 0L || minutes > 0L || seconds > 0L
}
