/*
 * Carries an optional coupon string, which stays null when left out.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import androidx.annotation.Keep

@Keep
data class ApplyCouponReq(
    val coupon: String? = null
)
