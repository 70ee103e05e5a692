/*
 * Immutable record holding a discount as text and two Long expiry values.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class OfferPackage(
    val packageDiscount: String,
    val offerExpireSec: Long,
    val offerExpireTime: Long
)
