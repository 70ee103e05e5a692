/*
 * Coupon request body; Gson writes coupon and platform, which defaults to android.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class ApplyCouponReqDto(
  @SerializedName("coupon")
  val coupon: String,
  @SerializedName("platform")
  val platform: String = "android"
)
