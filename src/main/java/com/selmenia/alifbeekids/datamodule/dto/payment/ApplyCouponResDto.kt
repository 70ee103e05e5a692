/*
 * Gson reads the coupon reply; both fields default to null, so absent keys stay null.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class ApplyCouponResDto(
  @SerializedName("added")
  val added: Boolean? = null,
  @SerializedName("type")
  val couponType: String? = null,
)
