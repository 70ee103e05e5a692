/*
 * Boolean views of BillingServiceState; for every state, exactly one of connected and notConnected
 * is true.
 */
@file:JvmName("BillingServiceStateKt")

package com.selmenia.alifbeekids.utils.payment

val BillingServiceState.connected: Boolean
    get() = this == BillingServiceState.CONNECTED

val BillingServiceState.notConnected: Boolean
    get() = this == BillingServiceState.LOST || this == BillingServiceState.DISCONNECTED
