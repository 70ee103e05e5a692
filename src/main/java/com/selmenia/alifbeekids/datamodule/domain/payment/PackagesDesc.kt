/*
 * Groups a package's discount value and label, two offer-expiry numbers and a list of feature
 * strings.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import androidx.annotation.Keep

@Keep
data class PackagesDesc(
    val discountValue: Double,
    val packageDiscount: String,
    val offerExpireSec: Long,
    val offerExpireTime: Long,
    val packageFeatures: List<String>
)
