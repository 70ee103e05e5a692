/*
 * Coupon kinds with their string values; Premium's value is "coupon".
 */
package com.selmenia.alifbeekids.datamodule.common

enum class CouponType(val value: String) {
    Voucher(value = "voucher"),
    Premium(value = "coupon"),
    None(value = "none")
}
