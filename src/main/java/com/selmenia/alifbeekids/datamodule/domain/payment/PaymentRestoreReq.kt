/*
 * Restore request where productId and token both default to null, so either can be omitted.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

data class PaymentRestoreReq(
    val productId: String? = null,
    val token: String? = null
)
