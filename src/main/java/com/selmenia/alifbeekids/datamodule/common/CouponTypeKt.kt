/*
 * Parses coupon strings case-insensitively: "coupon" gives Premium, "voucher" gives Voucher, and
 * null or any other string gives None.
 */
package com.selmenia.alifbeekids.datamodule.common

fun CouponType.isPremium() = this == CouponType.Premium

fun CouponType.isVoucher() = this == CouponType.Voucher

fun String?.stringToCoupon(): CouponType = when {
    this.equals(CouponType.Premium.value, ignoreCase = true) -> CouponType.Premium
    this.equals(CouponType.Voucher.value, ignoreCase = true) -> CouponType.Voucher
    else -> CouponType.None
}
