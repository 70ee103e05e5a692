/*
 * Request payload naming the single product that a payment is initialized for.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

data class PaymentInitializeReq(
    val productId: String
)
