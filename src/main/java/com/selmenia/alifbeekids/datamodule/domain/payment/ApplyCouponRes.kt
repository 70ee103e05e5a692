/*
 * Holds a required added flag together with the CouponType it refers to.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import androidx.annotation.Keep
import com.selmenia.alifbeekids.datamodule.common.CouponType

@Keep
data class ApplyCouponRes(
    val added: Boolean,
    val couponType: CouponType
)
