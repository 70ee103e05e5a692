/*
 * Connection states of the billing service, keeping LOST apart from DISCONNECTED.
 */
package com.selmenia.alifbeekids.utils.payment

enum class BillingServiceState {
    CONNECTED,
    DISCONNECTED,
    LOST
}
