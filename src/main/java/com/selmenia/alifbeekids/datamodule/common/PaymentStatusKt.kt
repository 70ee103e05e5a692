/*
 * Parses payment strings case-insensitively: only "premium" gives Premium, and "expired", null or
 * anything else gives Expired.
 */
package com.selmenia.alifbeekids.datamodule.common

fun PaymentStatus.isPremium() = this == PaymentStatus.Premium

fun String?.stringToPaymentStatus(): PaymentStatus = when {
    this.equals(PaymentStatus.Premium.value, ignoreCase = true) -> PaymentStatus.Premium
    this.equals(PaymentStatus.Expired.value, ignoreCase = true) -> PaymentStatus.Expired
    else -> PaymentStatus.Expired
}
