/*
 * Gson reads this description nested in a package; all fields default to null, and packageFeatures
 * can itself be null or hold null entries.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PackagesDescDto(
  @SerializedName("discountValue")
  val discountValue: Double? = null,
  @SerializedName("packageDiscount")
  val packageDiscount: String? = null,
  @SerializedName("offerExpireSec")
  val offerExpireSec: Long? = null,
  @SerializedName("offerExpireTime")
  val offerExpireTime: Long? = null,
  @SerializedName("packageFeatures")
  val packageFeatures: List<String?>? = null,
)
