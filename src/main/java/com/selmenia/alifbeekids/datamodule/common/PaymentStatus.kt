/*
 * Payment states, each with its lowercase string value.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class PaymentStatus(val value: String) {
    Premium(value = "premium"),
    Expired(value = "expired")
}
